/*
 * Provides ClockDataGroupMapper for Dagger; the factory is a single shared instance while get()
 * builds a new mapper each call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ClockDataGroupMapper_Factory implements Factory<ClockDataGroupMapper> {
  private static final ClockDataGroupMapper_Factory INSTANCE = new ClockDataGroupMapper_Factory();

  public static ClockDataGroupMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public ClockDataGroupMapper get() {
    return new ClockDataGroupMapper();
  }
}
