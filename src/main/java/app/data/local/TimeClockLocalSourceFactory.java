/*
 * Dagger factory that creates a TimeClockLocalSource from providers for the database and its three
 * time-clock mappers, resolving them only when get() is called.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.TimeClockLastActionMapper;
import app.data.mapper.TimeClockListMapper;
import app.data.mapper.TimeClockMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeClockLocalSourceFactory implements Factory<TimeClockLocalSource> {

    private final Provider<QuavoRioIndividualDatabase> database;
    private final Provider<TimeClockLastActionMapper> lastActionMapper;
    private final Provider<TimeClockMapper> timeClockMapper;
    private final Provider<TimeClockListMapper> timeClockListMapper;

    /**
     * Parameters and fields follow the source's constructor order, which keeps the positional call
     * in get() lined up.
     */
    public TimeClockLocalSourceFactory(Provider<QuavoRioIndividualDatabase> database, Provider<TimeClockLastActionMapper> lastActionMapper, Provider<TimeClockMapper> timeClockMapper, Provider<TimeClockListMapper> timeClockListMapper) {
        this.database = database;
        this.lastActionMapper = lastActionMapper;
        this.timeClockMapper = timeClockMapper;
        this.timeClockListMapper = timeClockListMapper;
    }

    /**
     * Takes the four providers in the same order as the constructor.
     */
    public static TimeClockLocalSourceFactory create(Provider<QuavoRioIndividualDatabase> database, Provider<TimeClockLastActionMapper> lastActionMapper, Provider<TimeClockMapper> timeClockMapper, Provider<TimeClockListMapper> timeClockListMapper) {
        return new TimeClockLocalSourceFactory(database, lastActionMapper, timeClockMapper, timeClockListMapper);
    }

    @Override
    public TimeClockLocalSource get() {
        // Argument order must match TimeClockLocalSource's constructor: database, last-action
        // mapper, single-record mapper, list mapper; since the three mappers have distinct types,
        // a swap would not compile.
        return new TimeClockLocalSource(database.get(), lastActionMapper.get(), timeClockMapper.get(), timeClockListMapper.get());
    }
}
