/*
 * Dagger factory for the package-private TimeClockLastActionMapper constructor: create() returns
 * one shared factory, and get() delegates to newInstance(), which builds a new mapper on each
 * call.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class TimeClockLastActionMapperFactory implements Factory<TimeClockLastActionMapper> {
  private static final TimeClockLastActionMapperFactory INSTANCE = new TimeClockLastActionMapperFactory();

  @Override
  public TimeClockLastActionMapper get() {
    return newInstance();
  }

  public static TimeClockLastActionMapperFactory create() {
    return INSTANCE;
  }

  public static TimeClockLastActionMapper newInstance() {
    return new TimeClockLastActionMapper();
  }
}
