package app.data.mapper2;

import f.b.d_2;

/**
 * Provider for the mapper named PayrollMapper; get returns a new PayrollMapper each call.
 */
public final class ApprovalHistoryMapperProvider implements d_2<PayrollMapper> {
    private static final ApprovalHistoryMapperProvider INSTANCE = new ApprovalHistoryMapperProvider();

    public static ApprovalHistoryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PayrollMapper get() {
        return new PayrollMapper();
    }
}
