/*
 * Dagger factory whose get() builds a new TimeClockMapper each time, with create() returning one
 * shared factory.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class TimeClockMapperFactory implements Factory<TimeClockMapper> {
  private static final TimeClockMapperFactory INSTANCE = new TimeClockMapperFactory();

  @Override
  public TimeClockMapper get() {
    return new TimeClockMapper();
  }

  public static TimeClockMapperFactory create() {
    return INSTANCE;
  }
}
