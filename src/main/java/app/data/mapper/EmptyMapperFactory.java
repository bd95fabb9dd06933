/*
 * Dagger factory that builds a new EmptyMapper on each get() and shares a single factory through
 * create().
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class EmptyMapperFactory implements Factory<EmptyMapper> {
  private static final EmptyMapperFactory INSTANCE = new EmptyMapperFactory();

  @Override
  public EmptyMapper get() {
    return new EmptyMapper();
  }

  public static EmptyMapperFactory create() {
    return INSTANCE;
  }
}
