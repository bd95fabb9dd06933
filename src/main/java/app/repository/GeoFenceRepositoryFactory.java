package app.repository;

import app.cache.store.GeoFenceRosterPair;
import app.data.mapper2.GeoFenceInfoMapper;
import app.data.mapper2.GeoFenceMapper;

import f.b.d_2;
import i.a.a;

/**
 * Provider-backed factory for GeoFenceRepository; every get returns a new repository.
 */
public final class GeoFenceRepositoryFactory implements d_2<GeoFenceRepository> {
  private final a<GeoFenceMapper> geoFenceMapperProvider;

  private final a<GeoFenceInfoMapper> geoFenceInfoMapperProvider;

  private final a<GeoFenceRosterPair> dataSourceProvider;

  public GeoFenceRepositoryFactory(a<GeoFenceMapper> geoFenceMapperProvider,
      a<GeoFenceInfoMapper> geoFenceInfoMapperProvider,
      a<GeoFenceRosterPair> dataSourceProvider) {
    this.geoFenceMapperProvider = geoFenceMapperProvider;
    this.geoFenceInfoMapperProvider = geoFenceInfoMapperProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GeoFenceRepository get() {
    // Order follows the constructor: list mapper, info mapper, then the data source pair.
    return new GeoFenceRepository(geoFenceMapperProvider.get(), geoFenceInfoMapperProvider.get(), dataSourceProvider.get());
  }

  public static GeoFenceRepositoryFactory create(a<GeoFenceMapper> geoFenceMapperProvider,
      a<GeoFenceInfoMapper> geoFenceInfoMapperProvider,
      a<GeoFenceRosterPair> dataSourceProvider) {
    return new GeoFenceRepositoryFactory(geoFenceMapperProvider, geoFenceInfoMapperProvider, dataSourceProvider);
  }
}
