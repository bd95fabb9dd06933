package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory with one static instance; getInstance and create return that same instance, and
 * get builds a new OpenDoorListMapper on each call.
 */
public final class OpenDoorListMapperProvider implements Factory<OpenDoorListMapper> {
  private static final OpenDoorListMapperProvider INSTANCE = new OpenDoorListMapperProvider();

  public static OpenDoorListMapperProvider getInstance() {
    return INSTANCE;
  }

  public static OpenDoorListMapperProvider create() {
    return INSTANCE;
  }

  @Override
  public  OpenDoorListMapper get() {
    return new  OpenDoorListMapper();
  }
}
