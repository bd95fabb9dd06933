/*
 * Supplies ReadNotificationToEntityMapper to Dagger: create() hands out the one shared factory and
 * each get() call constructs a separate mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ReadNotificationToEntityMapper_Factory implements Factory<ReadNotificationToEntityMapper> {
  private static final ReadNotificationToEntityMapper_Factory INSTANCE = new ReadNotificationToEntityMapper_Factory();

  public static ReadNotificationToEntityMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public ReadNotificationToEntityMapper get() {
    return new ReadNotificationToEntityMapper();
  }
}
