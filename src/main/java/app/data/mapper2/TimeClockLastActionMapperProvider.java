/*
 * Supplies TimeClockLastActionMapper, whose constructor is package-private, to dependency
 * injection; the static create() and the instance get() each return a new mapper, while
 * getInstance() returns the one shared provider.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class TimeClockLastActionMapperProvider implements Factory<TimeClockLastActionMapper> {
    private static final TimeClockLastActionMapperProvider INSTANCE = new TimeClockLastActionMapperProvider();

    public static TimeClockLastActionMapperProvider getInstance() {
        return INSTANCE;
    }

    public static TimeClockLastActionMapper create() {
        return new TimeClockLastActionMapper();
    }

    @Override
    public TimeClockLastActionMapper get() {
        return new TimeClockLastActionMapper();
    }
}
