/*
 * Dependency-injection factory whose single shared instance returns a new GeoFenceMapper from each
 * get call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class GeoFenceMapperFactory implements Factory<GeoFenceMapper> {
  private static final GeoFenceMapperFactory INSTANCE = new GeoFenceMapperFactory();

  public static GeoFenceMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public GeoFenceMapper get() {
    return new GeoFenceMapper();
  }
}
