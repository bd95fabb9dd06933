package app.data.mapper2;

import f.b.d_2;

/**
 * Singleton provider; get creates a new PendingApprovalMapper per call.
 */
public final class PendingApprovalMapperProvider implements d_2<PendingApprovalMapper> {
    private static final PendingApprovalMapperProvider INSTANCE = new PendingApprovalMapperProvider();

    public static PendingApprovalMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PendingApprovalMapper get() {
        return new PendingApprovalMapper();
    }
}
