/*
 * Provides TimeClockResponseMapper to Dagger, whose constructor is package-private; create()
 * returns the shared factory, and newInstance() and get() both build a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class TimeClockResponseMapper_Factory implements Factory<TimeClockResponseMapper> {
  private static final TimeClockResponseMapper_Factory INSTANCE = new TimeClockResponseMapper_Factory();

  public static TimeClockResponseMapper_Factory create() {
    return INSTANCE;
  }

  public static TimeClockResponseMapper newInstance() {
    return new TimeClockResponseMapper();
  }

  @Override
  public TimeClockResponseMapper get() {
    return new TimeClockResponseMapper();
  }
}
