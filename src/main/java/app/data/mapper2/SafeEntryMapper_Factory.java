/*
 * Lets Dagger create SafeEntryMapper despite its package-private constructor; newInstance() and
 * get() each return a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class SafeEntryMapper_Factory implements Factory<SafeEntryMapper> {
  private static final SafeEntryMapper_Factory INSTANCE = new SafeEntryMapper_Factory();

  public static SafeEntryMapper_Factory create() {
    return INSTANCE;
  }

  public static SafeEntryMapper newInstance() {
    return new SafeEntryMapper();
  }

  @Override
  public SafeEntryMapper get() {
    return new SafeEntryMapper();
  }
}
