/*
 * Dagger Factory for GeoFenceUseCase. It takes a GeoFenceInfoApi from its provider and builds a
 * new use case on each get call.
 */
package app.cache.store;

import app.domain.GeoFenceInfoApi;

public final class GeoFenceUseCaseFactory implements dagger.internal.Factory<GeoFenceUseCase> {
  private final javax.inject.Provider<GeoFenceInfoApi> geoFenceApiProvider;

  public GeoFenceUseCaseFactory(javax.inject.Provider<GeoFenceInfoApi> geoFenceApiProvider) {
    this.geoFenceApiProvider = geoFenceApiProvider;
  }

  public static GeoFenceUseCaseFactory create(
      javax.inject.Provider<GeoFenceInfoApi> geoFenceApiProvider) {
    return new GeoFenceUseCaseFactory(geoFenceApiProvider);
  }

  @Override
  public GeoFenceUseCase get() {
    // The provider is queried on every call, so no instance is reused by this factory itself.
    return new GeoFenceUseCase(geoFenceApiProvider.get());
  }
}
