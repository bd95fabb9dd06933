/*
 * Dagger factory that creates a new GeoFenceRepository on every get() call, fetching the API and
 * mapper from their providers at that moment; create() only wraps the constructor.
 */
package app.clock;

import app.api.GeoFenceApi;
import app.data.mapper3.GeoFenceMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoFenceRepositoryFactory implements Factory<GeoFenceRepository> {
  private final Provider<GeoFenceApi> geoFenceApiProvider;

  private final Provider<GeoFenceMapper> geoFenceMapperProvider;

  public GeoFenceRepositoryFactory(Provider<GeoFenceApi> geoFenceApiProvider,
      Provider<GeoFenceMapper> geoFenceMapperProvider) {
    this.geoFenceApiProvider = geoFenceApiProvider;
    this.geoFenceMapperProvider = geoFenceMapperProvider;
  }

  @Override
  public GeoFenceRepository get() {
    // Arguments follow the repository constructor's order: API first, then mapper.
    return new GeoFenceRepository(geoFenceApiProvider.get(), geoFenceMapperProvider.get());
  }

  public static GeoFenceRepositoryFactory create(Provider<GeoFenceApi> geoFenceApiProvider,
      Provider<GeoFenceMapper> geoFenceMapperProvider) {
    return new GeoFenceRepositoryFactory(geoFenceApiProvider, geoFenceMapperProvider);
  }
}
