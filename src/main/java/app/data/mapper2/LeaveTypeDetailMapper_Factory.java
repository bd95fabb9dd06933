/*
 * Dagger factory for LeaveTypeDetailMapper; create() returns the shared factory and get() a fresh
 * mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class LeaveTypeDetailMapper_Factory implements Factory<LeaveTypeDetailMapper> {
  private static final LeaveTypeDetailMapper_Factory INSTANCE = new LeaveTypeDetailMapper_Factory();

  public static LeaveTypeDetailMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public LeaveTypeDetailMapper get() {
    return new LeaveTypeDetailMapper();
  }
}
