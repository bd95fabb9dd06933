/*
 * Builds GeoFenceCacheImpl objects for Dagger through its Factory interface. It holds a provider
 * for the database and one for the geofence list mapper, and resolves both on each get() call.
 */
package app.data.local;

import app.data.mapper.GeoFenceListMapper;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoFenceCacheFactory implements Factory<GeoFenceCacheImpl> {
  private final Provider<QuavoRioIndividualDatabase> databaseProvider;

  private final Provider<GeoFenceListMapper> geoFenceEntityMapperProvider;

  public GeoFenceCacheFactory(Provider<QuavoRioIndividualDatabase> databaseProvider,
      Provider<GeoFenceListMapper> geoFenceEntityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.geoFenceEntityMapperProvider = geoFenceEntityMapperProvider;
  }

  @Override
  public GeoFenceCacheImpl get() {
    // Argument order matches the GeoFenceCacheImpl constructor: database first, then mapper.
    return new GeoFenceCacheImpl(databaseProvider.get(), geoFenceEntityMapperProvider.get());
  }

  public static GeoFenceCacheFactory create(Provider<QuavoRioIndividualDatabase> databaseProvider,
      Provider<GeoFenceListMapper> geoFenceEntityMapperProvider) {
    return new GeoFenceCacheFactory(databaseProvider, geoFenceEntityMapperProvider);
  }
}
