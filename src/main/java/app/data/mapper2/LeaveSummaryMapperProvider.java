/*
 * Supplies PayrollNewMapper instances for dependency injection; getInstance() returns one shared
 * provider, and each get() creates a separate mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class LeaveSummaryMapperProvider implements Factory<PayrollNewMapper> {
    private static final LeaveSummaryMapperProvider INSTANCE = new LeaveSummaryMapperProvider();

    public static LeaveSummaryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PayrollNewMapper get() {
        return new PayrollNewMapper();
    }
}
