package app.data.mapper2;

import f.b.d_2;

/**
 * Singleton provider; get returns a fresh LeaveDetailMapper each call.
 */
public final class LeaveDetailMapperProvider implements d_2<LeaveDetailMapper> {
    private static final LeaveDetailMapperProvider INSTANCE = new LeaveDetailMapperProvider();

    public static LeaveDetailMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LeaveDetailMapper get() {
        return new LeaveDetailMapper();
    }
}
