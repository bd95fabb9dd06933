package app.data.mapper2;

import f.b.d_2;

/**
 * Shared factory instance; get() always constructs a new mapper.
 */
public final class LeaveActionHistoryMapper_Factory implements d_2<LeaveActionHistoryMapper> {
  private static final LeaveActionHistoryMapper_Factory INSTANCE = new LeaveActionHistoryMapper_Factory();

  public static LeaveActionHistoryMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public LeaveActionHistoryMapper get() {
    return new LeaveActionHistoryMapper();
  }
}
