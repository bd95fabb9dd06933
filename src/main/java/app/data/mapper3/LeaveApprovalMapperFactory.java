/*
 * Dependency-injection factory whose single shared instance creates a fresh LeaveApprovalMapper on
 * each get call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class LeaveApprovalMapperFactory implements Factory<LeaveApprovalMapper> {
  private static final LeaveApprovalMapperFactory INSTANCE = new LeaveApprovalMapperFactory();

  public static LeaveApprovalMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public LeaveApprovalMapper get() {
    return new LeaveApprovalMapper();
  }
}
