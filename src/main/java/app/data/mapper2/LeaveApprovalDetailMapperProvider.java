/*
 * Gives dependency injection a way to obtain LeaveApprovalDetailMapper: getInstance() returns the
 * class-wide INSTANCE, and each get() builds a new stateless mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class LeaveApprovalDetailMapperProvider implements Factory<LeaveApprovalDetailMapper> {
    private static final LeaveApprovalDetailMapperProvider INSTANCE = new LeaveApprovalDetailMapperProvider();

    public static LeaveApprovalDetailMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LeaveApprovalDetailMapper get() {
        return new LeaveApprovalDetailMapper();
    }
}
