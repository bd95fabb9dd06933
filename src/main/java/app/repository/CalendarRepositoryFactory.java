package app.repository;

import app.cache.store.CalendarDataSourceHolder;
import app.data.mapper2.CalendarMapper;
import app.data.mapper2.CalendarMapper2;

import f.b.d_2;
import i.a.a;

/**
 * Provider-backed factory for CalendarRepository; every get builds a new repository.
 */
public final class CalendarRepositoryFactory implements d_2<CalendarRepository> {
    private final a<CalendarDataSourceHolder> dataSourceProvider;

    private final a<CalendarMapper> mapperProvider;

    private final a<CalendarMapper2> calendarMapperProvider;

    public CalendarRepositoryFactory(a<CalendarDataSourceHolder> dataSourceProvider,
                                     a<CalendarMapper> mapperProvider,
                                     a<CalendarMapper2> calendarMapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.calendarMapperProvider = calendarMapperProvider;
    }

    @Override
    public CalendarRepository get() {
        // The data source comes first here, unlike the other factories, to follow this
        // constructor's order.
        return new CalendarRepository(dataSourceProvider.get(), mapperProvider.get(), calendarMapperProvider.get());
    }

    public static CalendarRepositoryFactory create(a<CalendarDataSourceHolder> dataSourceProvider,
                                                   a<CalendarMapper> mapperProvider,
                                                   a<CalendarMapper2> calendarMapperProvider) {
        return new CalendarRepositoryFactory(dataSourceProvider, mapperProvider, calendarMapperProvider);
    }

}
