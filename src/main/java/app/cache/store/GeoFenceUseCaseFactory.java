package app.cache.store;

import app.domain.GeoFenceInfoApi;

/**
 * Creates a new GeoFenceUseCase per get() call around a freshly resolved GeoFenceInfoApi.
 */
public final class GeoFenceUseCaseFactory implements f.b.d_2<GeoFenceUseCase> {
  private final i.a.a<GeoFenceInfoApi> geoFenceApiProvider;

  public GeoFenceUseCaseFactory(i.a.a<GeoFenceInfoApi> geoFenceApiProvider) {
    this.geoFenceApiProvider = geoFenceApiProvider;
  }

  public static GeoFenceUseCaseFactory create(
      i.a.a<GeoFenceInfoApi> geoFenceApiProvider) {
    return new GeoFenceUseCaseFactory(geoFenceApiProvider);
  }

  @Override
  public GeoFenceUseCase get() {
    // The dependency is resolved lazily here and not at factory construction.
    return new GeoFenceUseCase(geoFenceApiProvider.get());
  }
}
