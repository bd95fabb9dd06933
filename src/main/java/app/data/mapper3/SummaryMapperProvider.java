/*
 * Dagger factory singleton whose get creates a fresh LeaveDetailMapper on each call; getInstance
 * always returns the same INSTANCE.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class SummaryMapperProvider implements Factory<LeaveDetailMapper> {

    private static final SummaryMapperProvider INSTANCE = new SummaryMapperProvider();

    public static SummaryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LeaveDetailMapper get() {
        return new LeaveDetailMapper();
    }
}
