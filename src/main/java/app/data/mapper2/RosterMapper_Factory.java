/*
 * Dagger factory for RosterMapper: shared factory, new mapper per get().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class RosterMapper_Factory implements Factory<RosterMapper> {
  private static final RosterMapper_Factory INSTANCE = new RosterMapper_Factory();

  public static RosterMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public RosterMapper get() {
    return new RosterMapper();
  }
}
