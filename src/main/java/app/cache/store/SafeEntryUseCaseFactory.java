/*
 * Dagger Factory for SafeEntryUseCase. Each get call obtains a SafeEntryApi from its provider and
 * builds a new use case around it.
 */
package app.cache.store;

import app.domain.SafeEntryApi;

public final class SafeEntryUseCaseFactory implements dagger.internal.Factory<SafeEntryUseCase> {
  private final javax.inject.Provider<SafeEntryApi> safeEntryRepositoryProvider;

  public SafeEntryUseCaseFactory(javax.inject.Provider<SafeEntryApi> safeEntryRepositoryProvider) {
    this.safeEntryRepositoryProvider = safeEntryRepositoryProvider;
  }

  public static SafeEntryUseCaseFactory create(
      javax.inject.Provider<SafeEntryApi> safeEntryRepositoryProvider) {
    return new SafeEntryUseCaseFactory(safeEntryRepositoryProvider);
  }

  @Override
  public SafeEntryUseCase get() {
    // Instances are not cached here; scoping belongs to whatever supplies the provider.
    return new SafeEntryUseCase(safeEntryRepositoryProvider.get());
  }
}
