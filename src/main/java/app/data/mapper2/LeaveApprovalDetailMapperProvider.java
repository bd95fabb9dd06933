package app.data.mapper2;

import f.b.d_2;

/**
 * Singleton provider; get returns a new LeaveApprovalDetailMapper each time, and no instance is
 * cached.
 */
public final class LeaveApprovalDetailMapperProvider implements d_2<LeaveApprovalDetailMapper> {
    private static final LeaveApprovalDetailMapperProvider INSTANCE = new LeaveApprovalDetailMapperProvider();

    public static LeaveApprovalDetailMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LeaveApprovalDetailMapper get() {
        return new LeaveApprovalDetailMapper();
    }
}
