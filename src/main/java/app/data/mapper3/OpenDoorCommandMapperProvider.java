package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory stored as one static instance; get creates a new OpenDoorCommandMapper for each
 * caller rather than sharing one.
 */
public final class OpenDoorCommandMapperProvider implements Factory<OpenDoorCommandMapper> {
  private static final OpenDoorCommandMapperProvider INSTANCE = new OpenDoorCommandMapperProvider();

  public static OpenDoorCommandMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  OpenDoorCommandMapper get() {
    return new  OpenDoorCommandMapper();
  }
}
