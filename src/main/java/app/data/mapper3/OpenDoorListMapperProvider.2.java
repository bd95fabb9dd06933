package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory that is a stateless singleton. Each get() builds a new mapper with no shared
 * state.
 */
public final class OpenDoorListMapperProvider implements Factory<OpenDoorListMapper> {
  private static final OpenDoorListMapperProvider INSTANCE = new OpenDoorListMapperProvider();

  public static OpenDoorListMapperProvider create() {
    return INSTANCE;
  }

  @Override
  public OpenDoorListMapper get() {
    return new OpenDoorListMapper();
  }
}
