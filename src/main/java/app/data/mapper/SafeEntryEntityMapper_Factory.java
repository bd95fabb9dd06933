/*
 * Gives Dagger SafeEntryEntityMapper instances; the static INSTANCE factory is reused, but each
 * get() returns a separate new mapper.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class SafeEntryEntityMapper_Factory implements Factory<SafeEntryEntityMapper> {
  private static final SafeEntryEntityMapper_Factory INSTANCE = new SafeEntryEntityMapper_Factory();

  public static SafeEntryEntityMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public SafeEntryEntityMapper get() {
    return new SafeEntryEntityMapper();
  }
}
