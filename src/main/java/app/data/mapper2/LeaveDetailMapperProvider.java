/*
 * Provides LeaveDetailMapper to dependency injection through a single static provider whose get()
 * returns a new mapper each time.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class LeaveDetailMapperProvider implements Factory<LeaveDetailMapper> {
    private static final LeaveDetailMapperProvider INSTANCE = new LeaveDetailMapperProvider();

    public static LeaveDetailMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LeaveDetailMapper get() {
        return new LeaveDetailMapper();
    }
}
