/*
 * Dagger factory that builds a new TimeClockRepository on each get call from three providers: the
 * TimeClockApi and the two mappers that convert domain time clock values to entities.
 */
package app.cache.store;

import app.data.mapper2.TimeClockLastActionMapper;
import app.data.mapper2.TimeClockMapper;
import app.domain.TimeClockApi;

public final class TimeClockRepositoryFactory implements dagger.internal.Factory<TimeClockRepository> {
    private final javax.inject.Provider<TimeClockApi> sourceProvider;
    private final javax.inject.Provider<TimeClockMapper> clockMapperProvider;
    private final javax.inject.Provider<TimeClockLastActionMapper> lastActionMapperProvider ;

    public TimeClockRepositoryFactory(javax.inject.Provider<TimeClockApi> sourceProvider,
                                      javax.inject.Provider<TimeClockMapper> clockMapperProvider,
                                      javax.inject.Provider<TimeClockLastActionMapper> lastActionMapperProvider) {
        this.sourceProvider = sourceProvider;
        this.clockMapperProvider = clockMapperProvider;
        this.lastActionMapperProvider = lastActionMapperProvider;
    }

    /**
     * Static shortcut for the constructor that takes the providers in the same order.
     */
    public static TimeClockRepositoryFactory create(javax.inject.Provider<TimeClockApi> sourceProvider,
                                                    javax.inject.Provider<TimeClockMapper> clockMapperProvider,
                                                    javax.inject.Provider<TimeClockLastActionMapper> lastActionMapperProvider) {
        return new TimeClockRepositoryFactory(sourceProvider, clockMapperProvider, lastActionMapperProvider);
    }

    @Override
    public TimeClockRepository get() {

        // Asks each provider once per call in constructor order: the api, then the clock mapper,
        // then the last-action mapper. The two mapper types differ, so swapping them fails to
        // compile.
        return new TimeClockRepository(this.sourceProvider.get(), this.clockMapperProvider.get(),
                this.lastActionMapperProvider.get());
    }
}
