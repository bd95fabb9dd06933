package app.data.mapper2;

import f.b.d_2;

/**
 * Singleton provider; each get call constructs a separate PayslipHistoryMapper.
 */
public final class PayslipHistoryMapperProvider implements d_2<PayslipHistoryMapper> {
    private static final PayslipHistoryMapperProvider INSTANCE = new PayslipHistoryMapperProvider();

    public static PayslipHistoryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PayslipHistoryMapper get() {
        return new PayslipHistoryMapper();
    }
}
