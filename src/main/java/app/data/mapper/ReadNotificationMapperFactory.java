/*
 * Dagger factory that builds a new ReadNotificationMapper on each get() and shares a single
 * factory through create().
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class ReadNotificationMapperFactory implements Factory<ReadNotificationMapper> {
  private static final ReadNotificationMapperFactory INSTANCE = new ReadNotificationMapperFactory();

  @Override
  public ReadNotificationMapper get() {
    return new ReadNotificationMapper();
  }

  public static ReadNotificationMapperFactory create() {
    return INSTANCE;
  }
}
