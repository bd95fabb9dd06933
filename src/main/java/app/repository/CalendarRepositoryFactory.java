/*
 * Builds CalendarRepository instances for Dagger. get() pulls the data source holder and both
 * mappers from their providers and passes them to the constructor in the order holder, list
 * mapper, single mapper. create only wraps the factory's constructor.
 */
package app.repository;

import app.cache.store.CalendarDataSourceHolder;
import app.data.mapper2.CalendarMapper;
import app.data.mapper2.CalendarMapper2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarRepositoryFactory implements Factory<CalendarRepository> {
    private final Provider<CalendarDataSourceHolder> dataSourceProvider;

    private final Provider<CalendarMapper> mapperProvider;

    private final Provider<CalendarMapper2> calendarMapperProvider;

    public CalendarRepositoryFactory(Provider<CalendarDataSourceHolder> dataSourceProvider,
                                     Provider<CalendarMapper> mapperProvider,
                                     Provider<CalendarMapper2> calendarMapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.calendarMapperProvider = calendarMapperProvider;
    }

    @Override
    public CalendarRepository get() {
        // Each call asks all three providers again and builds a new repository; whether the
        // dependencies are shared between repositories depends on how the providers are scoped.
        return new CalendarRepository(dataSourceProvider.get(), mapperProvider.get(), calendarMapperProvider.get());
    }

    public static CalendarRepositoryFactory create(Provider<CalendarDataSourceHolder> dataSourceProvider,
                                                   Provider<CalendarMapper> mapperProvider,
                                                   Provider<CalendarMapper2> calendarMapperProvider) {
        return new CalendarRepositoryFactory(dataSourceProvider, mapperProvider, calendarMapperProvider);
    }

}
