package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory with one shared static instance; get returns a new EmptyMapper each time it is
 * called.
 */
public final class EmptyMapperProvider implements Factory<EmptyMapper> {
  private static final EmptyMapperProvider INSTANCE = new EmptyMapperProvider();

  public static EmptyMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  EmptyMapper get() {
    return new  EmptyMapper();
  }
}
