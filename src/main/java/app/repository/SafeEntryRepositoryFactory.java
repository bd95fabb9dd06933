/*
 * Builds SafeEntryRepositoryImpl instances for dependency injection from a safe-entry bundle
 * provider and a safe-entry mapper provider.
 */
package app.repository;

import app.cache.store.SafeEntryBundle;
import app.data.mapper2.SafeEntryMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SafeEntryRepositoryFactory implements Factory<SafeEntryRepositoryImpl> {
  private final Provider<SafeEntryBundle> safeEntryApiProvider;

  private final Provider<SafeEntryMapper> safeEntryMapperProvider;

  public SafeEntryRepositoryFactory(Provider<SafeEntryBundle> safeEntryApiProvider,
      Provider<SafeEntryMapper> safeEntryMapperProvider) {
    this.safeEntryApiProvider = safeEntryApiProvider;
    this.safeEntryMapperProvider = safeEntryMapperProvider;
  }

  @Override
  public SafeEntryRepositoryImpl get() {
    // Goes through newInstance so that injection and direct creation build the repository the same
    // way.
    return newInstance(safeEntryApiProvider.get(), safeEntryMapperProvider.get());
  }

  public static SafeEntryRepositoryFactory create(Provider<SafeEntryBundle> safeEntryApiProvider,
      Provider<SafeEntryMapper> safeEntryMapperProvider) {
    return new SafeEntryRepositoryFactory(safeEntryApiProvider, safeEntryMapperProvider);
  }

  /**
   * Must be in this package because the repository constructor is package-private; it takes the
   * bundle before the mapper.
   */
  public static SafeEntryRepositoryImpl newInstance(SafeEntryBundle safeEntryApi,
      SafeEntryMapper safeEntryMapper) {
    return new SafeEntryRepositoryImpl(safeEntryApi, safeEntryMapper);
  }
}
