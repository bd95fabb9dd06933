/*
 * Dagger factory that builds a new NotificationFilterMapper on each get() and shares one factory
 * through create().
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class NotificationFilterMapperFactory implements Factory<NotificationFilterMapper> {
  private static final NotificationFilterMapperFactory INSTANCE = new NotificationFilterMapperFactory();

  @Override
  public NotificationFilterMapper get() {
    return new NotificationFilterMapper();
  }

  public static NotificationFilterMapperFactory create() {
    return INSTANCE;
  }
}
