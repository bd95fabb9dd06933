/*
 * Supplies PendingApprovalMapper to dependency injection; the one static provider from
 * getInstance() constructs a new, stateless mapper on each get() call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class PendingApprovalMapperProvider implements Factory<PendingApprovalMapper> {
    private static final PendingApprovalMapperProvider INSTANCE = new PendingApprovalMapperProvider();

    public static PendingApprovalMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PendingApprovalMapper get() {
        return new PendingApprovalMapper();
    }
}
