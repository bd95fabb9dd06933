/*
 * Hands out TimeClockMapper objects, whose constructor is package-private, for dependency
 * injection; both the static create() and get() build a new mapper on each call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class TimeClockMapperProvider implements Factory<TimeClockMapper> {
    private static final TimeClockMapperProvider INSTANCE = new TimeClockMapperProvider();

    public static TimeClockMapperProvider getInstance() {
        return INSTANCE;
    }

    public static TimeClockMapper create() {
        return new TimeClockMapper();
    }

    @Override
    public TimeClockMapper get() {
        return new TimeClockMapper();
    }
}
