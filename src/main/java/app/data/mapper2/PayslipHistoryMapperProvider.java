/*
 * Lets dependency injection obtain PayslipHistoryMapper objects: getInstance() returns the single
 * static provider, and get() constructs a new mapper on each call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class PayslipHistoryMapperProvider implements Factory<PayslipHistoryMapper> {
    private static final PayslipHistoryMapperProvider INSTANCE = new PayslipHistoryMapperProvider();

    public static PayslipHistoryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PayslipHistoryMapper get() {
        return new PayslipHistoryMapper();
    }
}
