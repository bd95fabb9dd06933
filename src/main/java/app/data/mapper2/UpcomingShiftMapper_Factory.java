/*
 * Dagger factory for UpcomingShiftMapper; create() shares one factory, get() returns a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class UpcomingShiftMapper_Factory implements Factory<UpcomingShiftMapper> {
  private static final UpcomingShiftMapper_Factory INSTANCE = new UpcomingShiftMapper_Factory();

  public static UpcomingShiftMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public UpcomingShiftMapper get() {
    return new UpcomingShiftMapper();
  }
}
