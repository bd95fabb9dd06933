package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory exposed as a single static instance; each get call constructs a new
 * ScheduleCalendarMapper, with no caching between calls.
 */
public final class ScheduleCalendarMapperProvider implements Factory<ScheduleCalendarMapper> {
  private static final ScheduleCalendarMapperProvider INSTANCE = new ScheduleCalendarMapperProvider();

  public static ScheduleCalendarMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  ScheduleCalendarMapper get() {
    return new  ScheduleCalendarMapper();
  }
}
