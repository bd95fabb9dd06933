/*
 * Creates GeoFenceRepository instances for Dagger from three providers. The repository constructor
 * takes the list mapper, then the info mapper, then the data source holder, and get() and create
 * keep that order.
 */
package app.repository;

import app.cache.store.GeoFenceRosterPair;
import app.data.mapper2.GeoFenceInfoMapper;
import app.data.mapper2.GeoFenceMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoFenceRepositoryFactory implements Factory<GeoFenceRepository> {
  private final Provider<GeoFenceMapper> geoFenceMapperProvider;

  private final Provider<GeoFenceInfoMapper> geoFenceInfoMapperProvider;

  private final Provider<GeoFenceRosterPair> dataSourceProvider;

  public GeoFenceRepositoryFactory(Provider<GeoFenceMapper> geoFenceMapperProvider,
      Provider<GeoFenceInfoMapper> geoFenceInfoMapperProvider,
      Provider<GeoFenceRosterPair> dataSourceProvider) {
    this.geoFenceMapperProvider = geoFenceMapperProvider;
    this.geoFenceInfoMapperProvider = geoFenceInfoMapperProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GeoFenceRepository get() {
    // Every call resolves all three providers again and builds a new repository.
    return new GeoFenceRepository(geoFenceMapperProvider.get(), geoFenceInfoMapperProvider.get(), dataSourceProvider.get());
  }

  public static GeoFenceRepositoryFactory create(Provider<GeoFenceMapper> geoFenceMapperProvider,
      Provider<GeoFenceInfoMapper> geoFenceInfoMapperProvider,
      Provider<GeoFenceRosterPair> dataSourceProvider) {
    return new GeoFenceRepositoryFactory(geoFenceMapperProvider, geoFenceInfoMapperProvider, dataSourceProvider);
  }
}
