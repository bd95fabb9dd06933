/*
 * Provides TimeClockListMapper to dependency injection; getInstance() returns the single provider,
 * and each get() builds a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class TimeClockListMapperProvider implements Factory<TimeClockListMapper> {
    private static final TimeClockListMapperProvider INSTANCE = new TimeClockListMapperProvider();

    public static TimeClockListMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public TimeClockListMapper get() {
        return new TimeClockListMapper();
    }
}
