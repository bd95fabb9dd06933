/*
 * Lets Dagger obtain ReadNotificationListMapper; the static factory instance is reused while each
 * get() builds a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ReadNotificationListMapper_Factory implements Factory<ReadNotificationListMapper> {
  private static final ReadNotificationListMapper_Factory INSTANCE = new ReadNotificationListMapper_Factory();

  public static ReadNotificationListMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public ReadNotificationListMapper get() {
    return new ReadNotificationListMapper();
  }
}
