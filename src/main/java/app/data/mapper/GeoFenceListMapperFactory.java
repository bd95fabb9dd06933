/*
 * Dagger factory whose get() builds a new GeoFenceListMapper on each call, with create() returning
 * one shared factory.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class GeoFenceListMapperFactory implements Factory<GeoFenceListMapper> {
  private static final GeoFenceListMapperFactory INSTANCE = new GeoFenceListMapperFactory();

  @Override
  public GeoFenceListMapper get() {
    return new GeoFenceListMapper();
  }

  public static GeoFenceListMapperFactory create() {
    return INSTANCE;
  }
}
