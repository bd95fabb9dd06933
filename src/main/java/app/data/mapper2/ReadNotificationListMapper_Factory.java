package app.data.mapper2;

import f.b.d_2;

/**
 * Shared factory instance; get() returns a freshly built mapper every time.
 */
public final class ReadNotificationListMapper_Factory implements d_2<ReadNotificationListMapper> {
  private static final ReadNotificationListMapper_Factory INSTANCE = new ReadNotificationListMapper_Factory();

  public static ReadNotificationListMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public ReadNotificationListMapper get() {
    return new ReadNotificationListMapper();
  }
}
