package app.repository;

import app.cache.store.UpcomingShiftHolder;
import app.data.mapper2.UpcomingShiftMapper;

import f.b.d_2;
import i.a.a;

/**
 * Provider-backed factory for UpcomingShiftRepository; get builds a new instance every time.
 */
public final class UpcomingShiftRepositoryFactory implements d_2<UpcomingShiftRepository> {
    private final a<UpcomingShiftMapper> mapperProvider;

    private final a<UpcomingShiftHolder> dataSourceProvider;

    public UpcomingShiftRepositoryFactory(a<UpcomingShiftMapper> mapperProvider, a<UpcomingShiftHolder> dataSourceProvider) {
        this.mapperProvider = mapperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UpcomingShiftRepository get() {
        // The mapper comes first, then the holder, following the constructor.
        return new UpcomingShiftRepository(mapperProvider.get(), dataSourceProvider.get());
    }

    public static UpcomingShiftRepositoryFactory create(a<UpcomingShiftMapper> mapperProvider, a<UpcomingShiftHolder> dataSourceProvider) {
        return new UpcomingShiftRepositoryFactory(mapperProvider, dataSourceProvider);
    }
}
