/*
 * Dependency-injection factory; create returns the shared instance, and each get builds a new
 * TimeClockResponseMapper.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class TimeClockResponseMapperFactory implements Factory<TimeClockResponseMapper> {
  private static final TimeClockResponseMapperFactory INSTANCE = new TimeClockResponseMapperFactory();

  public static TimeClockResponseMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public TimeClockResponseMapper get() {
    return new TimeClockResponseMapper();
  }
}
