/*
 * Provides LeaveHistoryMapper for Dagger: one shared factory, a new mapper from every get().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class LeaveHistoryMapper_Factory implements Factory<LeaveHistoryMapper> {
  private static final LeaveHistoryMapper_Factory INSTANCE = new LeaveHistoryMapper_Factory();

  public static LeaveHistoryMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public LeaveHistoryMapper get() {
    return new LeaveHistoryMapper();
  }
}
