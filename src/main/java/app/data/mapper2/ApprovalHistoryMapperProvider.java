/*
 * Supplies PayrollMapper instances for dependency injection; one shared provider object hands out
 * a fresh mapper on every get() call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ApprovalHistoryMapperProvider implements Factory<PayrollMapper> {
    private static final ApprovalHistoryMapperProvider INSTANCE = new ApprovalHistoryMapperProvider();

    public static ApprovalHistoryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PayrollMapper get() {
        return new PayrollMapper();
    }
}
