/*
 * Dependency-injection factory; the shared instance returns a new Placeholder from each get call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class PlaceholderFactory implements Factory<Placeholder> {
  private static final PlaceholderFactory INSTANCE = new PlaceholderFactory();

  public static PlaceholderFactory create() {
    return INSTANCE;
  }

  @Override
  public Placeholder get() {
    return new Placeholder();
  }
}
