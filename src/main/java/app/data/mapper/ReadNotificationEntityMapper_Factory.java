/*
 * Supplies ReadNotificationEntityMapper to Dagger: create() hands back one shared, stateless
 * factory, while every get() call constructs a new mapper, so no mapper instance is shared between
 * injections.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class ReadNotificationEntityMapper_Factory implements Factory<ReadNotificationEntityMapper> {
  private static final ReadNotificationEntityMapper_Factory INSTANCE = new ReadNotificationEntityMapper_Factory();

  public static ReadNotificationEntityMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public ReadNotificationEntityMapper get() {
    return new ReadNotificationEntityMapper();
  }
}
