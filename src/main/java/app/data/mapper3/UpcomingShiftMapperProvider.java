/*
 * Dagger factory singleton: getInstance always gives the same factory, and each get call returns a
 * new UpcomingShiftMapper.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class UpcomingShiftMapperProvider implements Factory<UpcomingShiftMapper> {

    private static final UpcomingShiftMapperProvider INSTANCE = new UpcomingShiftMapperProvider();

    public static UpcomingShiftMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public UpcomingShiftMapper get() {
        return new UpcomingShiftMapper();
    }
}
