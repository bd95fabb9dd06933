package app.data.mapper2;

import f.b.d_2;

public final class TimeClockLastActionMapperProvider implements d_2<TimeClockLastActionMapper> {
    private static final TimeClockLastActionMapperProvider INSTANCE = new TimeClockLastActionMapperProvider();

    public static TimeClockLastActionMapperProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Static factory for code outside the package, which cannot call the package-private
     * TimeClockLastActionMapper constructor.
     */
    public static TimeClockLastActionMapper create() {
        return new TimeClockLastActionMapper();
    }

    @Override
    public TimeClockLastActionMapper get() {
        return new TimeClockLastActionMapper();
    }
}
