/*
 * Dependency-injection factory whose single shared instance creates a new PendingApprovalMapper on
 * each get call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class PendingApprovalMapperFactory implements Factory<PendingApprovalMapper> {
  private static final PendingApprovalMapperFactory INSTANCE = new PendingApprovalMapperFactory();

  public static PendingApprovalMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public PendingApprovalMapper get() {
    return new PendingApprovalMapper();
  }
}
