package app.data.mapper2;

import f.b.d_2;

/**
 * Singleton provider; get creates a new TimeClockListMapper per call.
 */
public final class TimeClockListMapperProvider implements d_2<TimeClockListMapper> {
    private static final TimeClockListMapperProvider INSTANCE = new TimeClockListMapperProvider();

    public static TimeClockListMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public TimeClockListMapper get() {
        return new TimeClockListMapper();
    }
}
