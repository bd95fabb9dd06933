/*
 * Dagger factory singleton: getInstance returns the one shared factory, and every get call creates
 * a fresh LeaveHistoryMapper.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class LeaveHistoryMapperProvider implements Factory<LeaveHistoryMapper> {

    private static final LeaveHistoryMapperProvider INSTANCE = new LeaveHistoryMapperProvider();

    public static LeaveHistoryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LeaveHistoryMapper get() {
        return new LeaveHistoryMapper();
    }
}
