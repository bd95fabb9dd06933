/*
 * Dagger factory for ClockOTMapper: create() shares one factory, get() returns a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ClockOTMapper_Factory implements Factory<ClockOTMapper> {
  private static final ClockOTMapper_Factory INSTANCE = new ClockOTMapper_Factory();

  public static ClockOTMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public ClockOTMapper get() {
    return new ClockOTMapper();
  }
}
