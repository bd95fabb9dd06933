package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory whose single shared instance returns a new CCListMapper on each get call, with no
 * caching.
 */
public final class CCListMapperProvider implements Factory<CCListMapper> {
  private static final CCListMapperProvider INSTANCE = new CCListMapperProvider();

  public static CCListMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  CCListMapper get() {
    return new  CCListMapper();
  }
}
