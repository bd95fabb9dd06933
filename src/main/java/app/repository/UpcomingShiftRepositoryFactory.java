/*
 * Creates UpcomingShiftRepository instances for Dagger from a mapper provider and a data source
 * holder provider, passed in that order.
 */
package app.repository;

import app.cache.store.UpcomingShiftHolder;
import app.data.mapper2.UpcomingShiftMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpcomingShiftRepositoryFactory implements Factory<UpcomingShiftRepository> {
    private final Provider<UpcomingShiftMapper> mapperProvider;

    private final Provider<UpcomingShiftHolder> dataSourceProvider;

    public UpcomingShiftRepositoryFactory(Provider<UpcomingShiftMapper> mapperProvider, Provider<UpcomingShiftHolder> dataSourceProvider) {
        this.mapperProvider = mapperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UpcomingShiftRepository get() {
        // Both providers are queried on every call, producing a new repository each time.
        return new UpcomingShiftRepository(mapperProvider.get(), dataSourceProvider.get());
    }

    public static UpcomingShiftRepositoryFactory create(Provider<UpcomingShiftMapper> mapperProvider, Provider<UpcomingShiftHolder> dataSourceProvider) {
        return new UpcomingShiftRepositoryFactory(mapperProvider, dataSourceProvider);
    }
}
