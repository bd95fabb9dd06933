/*
 * Supplies TimeClockRepository instances to Dagger. It holds six providers, and get() resolves
 * each of them once per call and hands the results to newInstance. newInstance is the single place
 * here that calls the package-private constructor, in the order clock mapper, response mapper,
 * last-action mapper, data source holder, placeholder mapper, list mapper. create builds the
 * factory itself without resolving any provider.
 */
package app.repository;

import app.cache.store.TimeClockRepositories;
import app.data.mapper2.PlaceholderMapper;
import app.data.mapper2.TimeClockLastActionMapper;
import app.data.mapper2.TimeClockListMapper;
import app.data.mapper2.TimeClockMapper;
import app.data.mapper2.TimeClockResponseMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeClockRepositoryFactory implements Factory<TimeClockRepository> {
    /**
     * Each provider is kept for the factory's lifetime and queried again on every get().
     */
    private final Provider<TimeClockMapper> clockMapperProvider;

    private final Provider<TimeClockResponseMapper> responseMapperProvider;

    private final Provider<TimeClockLastActionMapper> lastActionMapperProvider;

    private final Provider<TimeClockRepositories> dataSourceProvider;

    private final Provider<PlaceholderMapper> placeholderMapperProvider;

    private final Provider<TimeClockListMapper> timeClockListMapperProvider;

    public TimeClockRepositoryFactory(Provider<TimeClockMapper> clockMapperProvider,
                                      Provider<TimeClockResponseMapper> responseMapperProvider,
                                      Provider<TimeClockLastActionMapper> lastActionMapperProvider,
                                      Provider<TimeClockRepositories> dataSourceProvider,
                                      Provider<PlaceholderMapper> placeholderMapperProvider,
                                      Provider<TimeClockListMapper> timeClockListMapperProvider) {
        this.clockMapperProvider = clockMapperProvider;
        this.responseMapperProvider = responseMapperProvider;
        this.lastActionMapperProvider = lastActionMapperProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.placeholderMapperProvider = placeholderMapperProvider;
        this.timeClockListMapperProvider = timeClockListMapperProvider;
    }

    @Override
    public TimeClockRepository get() {
        // Returns a new repository on each call. The six argument types all differ, so reordering
        // them fails to compile rather than wiring the wrong dependency.
        return newInstance(clockMapperProvider.get(), responseMapperProvider.get(), lastActionMapperProvider.get(), dataSourceProvider.get(), placeholderMapperProvider.get(), timeClockListMapperProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public static TimeClockRepositoryFactory create(Provider<TimeClockMapper> clockMapperProvider,
                                                    Provider<TimeClockResponseMapper> responseMapperProvider,
                                                    Provider<TimeClockLastActionMapper> lastActionMapperProvider,
                                                    Provider<TimeClockRepositories> dataSourceProvider,
                                                    Provider<PlaceholderMapper> placeholderMapperProvider,
                                                    Provider<TimeClockListMapper> timeClockListMapperProvider) {
        return new TimeClockRepositoryFactory(clockMapperProvider, responseMapperProvider, lastActionMapperProvider, dataSourceProvider, placeholderMapperProvider, timeClockListMapperProvider);
    }

    /**
     * Lets callers that already hold the six dependencies build the repository directly. It has to
     * stay in this package because the repository constructor is package-private.
     */
    public static TimeClockRepository newInstance(TimeClockMapper clockMapper,
                                                  TimeClockResponseMapper responseMapper,
                                                  TimeClockLastActionMapper lastActionMapper,
                                                  TimeClockRepositories dataSource,
                                                  PlaceholderMapper placeholderMapper,
                                                  TimeClockListMapper timeClockListMapper) {
        return new TimeClockRepository(clockMapper, responseMapper, lastActionMapper, dataSource, placeholderMapper, timeClockListMapper);
    }
}
