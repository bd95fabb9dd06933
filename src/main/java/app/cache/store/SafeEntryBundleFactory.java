/*
 * Dagger Factory for SafeEntryBundle. It keeps two providers, one for the use case and one for the
 * data source, and builds a new bundle from both on each get call.
 */
package app.cache.store;

public final class SafeEntryBundleFactory implements dagger.internal.Factory<SafeEntryBundle> {
  private final javax.inject.Provider<SafeEntryUseCase> safeEntryUseCaseProvider;

  private final javax.inject.Provider<SafeEntryDataSource> safeEntryPolicyProvider;

  public SafeEntryBundleFactory(
      javax.inject.Provider<SafeEntryUseCase> safeEntryUseCaseProvider,
      javax.inject.Provider<SafeEntryDataSource> safeEntryPolicyProvider) {
    this.safeEntryUseCaseProvider = safeEntryUseCaseProvider;
    this.safeEntryPolicyProvider = safeEntryPolicyProvider;
  }

  public static SafeEntryBundleFactory create(
      javax.inject.Provider<SafeEntryUseCase> safeEntryUseCaseProvider,
      javax.inject.Provider<SafeEntryDataSource> safeEntryPolicyProvider) {
    return new SafeEntryBundleFactory(safeEntryUseCaseProvider, safeEntryPolicyProvider);
  }

  @Override
  public SafeEntryBundle get() {
    // The use case provider is called before the data source provider, following argument order.
    // Any exception from either one propagates, and no bundle is built.
    return new SafeEntryBundle(
        safeEntryUseCaseProvider.get(), safeEntryPolicyProvider.get());
  }
}
