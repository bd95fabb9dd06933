/*
 * Lets Dagger create CCListMapper, whose constructor is package-private; newInstance() and get()
 * both return a new mapper each time.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class CCListMapper_Factory implements Factory<CCListMapper> {
  private static final CCListMapper_Factory INSTANCE = new CCListMapper_Factory();

  public static CCListMapper_Factory create() {
    return INSTANCE;
  }

  public static CCListMapper newInstance() {
    return new CCListMapper();
  }

  @Override
  public CCListMapper get() {
    return new CCListMapper();
  }
}
