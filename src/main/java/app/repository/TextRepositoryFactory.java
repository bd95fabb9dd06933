/*
 * Builds TextRepositoryImpl instances for dependency injection from a clock token data-source
 * holder provider; each get() call makes a new repository.
 */
package app.repository;

import app.cache.store.ClockTokenDataSourceHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextRepositoryFactory implements Factory<TextRepositoryImpl> {
  private final Provider<ClockTokenDataSourceHolder> textApiProvider;

  public TextRepositoryFactory(Provider<ClockTokenDataSourceHolder> textApiProvider) {
    this.textApiProvider = textApiProvider;
  }

  @Override
  public TextRepositoryImpl get() {
    return new TextRepositoryImpl(textApiProvider.get());
  }

  /**
   * Only stores the provider, which is not asked for a value until get() runs.
   */
  public static TextRepositoryFactory create(Provider<ClockTokenDataSourceHolder> textApiProvider) {
    return new TextRepositoryFactory(textApiProvider);
  }
}
