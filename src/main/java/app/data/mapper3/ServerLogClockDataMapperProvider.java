package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory held as one static instance; get returns a new ServerLogClockDataMapper each
 * time, so no mapper is shared between callers.
 */
public final class ServerLogClockDataMapperProvider implements Factory<ServerLogClockDataMapper> {
  private static final ServerLogClockDataMapperProvider INSTANCE = new ServerLogClockDataMapperProvider();

  public static ServerLogClockDataMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  ServerLogClockDataMapper get() {
    return new  ServerLogClockDataMapper();
  }
}
