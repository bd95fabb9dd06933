/*
 * Dagger factory singleton: getInstance always returns the same factory, and each get call builds
 * a new LeaveExpiryMapper.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class LeaveExpiryMapperProvider implements Factory<LeaveExpiryMapper> {

    private static final LeaveExpiryMapperProvider INSTANCE = new LeaveExpiryMapperProvider();

    public static LeaveExpiryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LeaveExpiryMapper get() {
        return new LeaveExpiryMapper();
    }
}
