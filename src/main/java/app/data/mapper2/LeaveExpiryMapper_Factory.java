/*
 * Dagger factory for LeaveExpiryMapper; get() makes a new mapper on each call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class LeaveExpiryMapper_Factory implements Factory<LeaveExpiryMapper> {
  private static final LeaveExpiryMapper_Factory INSTANCE = new LeaveExpiryMapper_Factory();

  public static LeaveExpiryMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public LeaveExpiryMapper get() {
    return new LeaveExpiryMapper();
  }
}
