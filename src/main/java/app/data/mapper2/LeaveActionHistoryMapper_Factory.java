/*
 * Supplies LeaveActionHistoryMapper to Dagger; the factory itself is shared, but each get() call
 * returns a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class LeaveActionHistoryMapper_Factory implements Factory<LeaveActionHistoryMapper> {
  private static final LeaveActionHistoryMapper_Factory INSTANCE = new LeaveActionHistoryMapper_Factory();

  public static LeaveActionHistoryMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public LeaveActionHistoryMapper get() {
    return new LeaveActionHistoryMapper();
  }
}
