/*
 * Dagger factory for CalendarMapper: create() is the shared factory, get() a fresh mapper per
 * call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class CalendarMapper_Factory implements Factory<CalendarMapper> {
  private static final CalendarMapper_Factory INSTANCE = new CalendarMapper_Factory();

  public static CalendarMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public CalendarMapper get() {
    return new CalendarMapper();
  }
}
