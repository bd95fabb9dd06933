package app.data.mapper2;

import f.b.d_2;

/**
 * Provider for the mapper named PayrollNewMapper; each get call builds a new instance.
 */
public final class LeaveSummaryMapperProvider implements d_2<PayrollNewMapper> {
    private static final LeaveSummaryMapperProvider INSTANCE = new LeaveSummaryMapperProvider();

    public static LeaveSummaryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PayrollNewMapper get() {
        return new PayrollNewMapper();
    }
}
