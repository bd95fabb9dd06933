package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory kept as one static instance; each get call returns a fresh
 * NotificationListMapper, and the mapper itself holds no fields.
 */
public final class NotificationListMapperProvider implements Factory<NotificationListMapper> {
  private static final NotificationListMapperProvider INSTANCE = new NotificationListMapperProvider();

  public static NotificationListMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  NotificationListMapper get() {
    return new  NotificationListMapper();
  }
}
