package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory kept as one static instance; each get call builds a separate CalendarMapper
 * rather than reusing one.
 */
public final class CalendarMapperProvider implements Factory<CalendarMapper> {
  private static final CalendarMapperProvider INSTANCE = new CalendarMapperProvider();

  public static CalendarMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  CalendarMapper get() {
    return new  CalendarMapper();
  }
}
