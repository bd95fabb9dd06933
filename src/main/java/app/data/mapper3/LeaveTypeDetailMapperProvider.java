package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory reached through one static instance; get makes a new LeaveTypeDetailMapper per
 * call instead of caching a single mapper.
 */
public final class LeaveTypeDetailMapperProvider implements Factory<LeaveTypeDetailMapper> {
  private static final LeaveTypeDetailMapperProvider INSTANCE = new LeaveTypeDetailMapperProvider();

  public static LeaveTypeDetailMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  LeaveTypeDetailMapper get() {
    return new  LeaveTypeDetailMapper();
  }
}
