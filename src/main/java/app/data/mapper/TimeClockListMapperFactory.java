/*
 * Dagger factory for the package-private TimeClockListMapper constructor: create() returns one
 * shared factory, and get() delegates to newInstance() for a new mapper each call.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class TimeClockListMapperFactory implements Factory<TimeClockListMapper> {
  private static final TimeClockListMapperFactory INSTANCE = new TimeClockListMapperFactory();

  @Override
  public TimeClockListMapper get() {
    return newInstance();
  }

  public static TimeClockListMapperFactory create() {
    return INSTANCE;
  }

  public static TimeClockListMapper newInstance() {
    return new TimeClockListMapper();
  }
}
