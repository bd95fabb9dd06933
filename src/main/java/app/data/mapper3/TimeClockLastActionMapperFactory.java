/*
 * Dependency-injection factory for TimeClockLastActionMapper. create returns one shared instance,
 * and get delegates to newInstance, which builds a new mapper and can reach the package-private
 * constructor because it shares the package.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class TimeClockLastActionMapperFactory implements Factory<TimeClockLastActionMapper> {
  private static final TimeClockLastActionMapperFactory INSTANCE = new TimeClockLastActionMapperFactory();

  public static TimeClockLastActionMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public TimeClockLastActionMapper get() {
    return newInstance();
  }

  public static TimeClockLastActionMapper newInstance() {
    return new TimeClockLastActionMapper();
  }
}
