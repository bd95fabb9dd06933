/*
 * Dagger factory whose get() builds a new NotificationMapper each time, with create() returning
 * one shared factory.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class NotificationMapperFactory implements Factory<NotificationMapper> {
  private static final NotificationMapperFactory INSTANCE = new NotificationMapperFactory();

  @Override
  public NotificationMapper get() {
    return new NotificationMapper();
  }

  public static NotificationMapperFactory create() {
    return INSTANCE;
  }
}
