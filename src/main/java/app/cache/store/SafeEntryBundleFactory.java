package app.cache.store;

/**
 * Each get() call resolves both providers and bundles the results. Use case and policy may come
 * from different scopes.
 */
public final class SafeEntryBundleFactory implements f.b.d_2<SafeEntryBundle> {
  private final i.a.a<SafeEntryUseCase> safeEntryUseCaseProvider;

  private final i.a.a<SafeEntryDataSource> safeEntryPolicyProvider;

  public SafeEntryBundleFactory(
      i.a.a<SafeEntryUseCase> safeEntryUseCaseProvider,
      i.a.a<SafeEntryDataSource> safeEntryPolicyProvider) {
    this.safeEntryUseCaseProvider = safeEntryUseCaseProvider;
    this.safeEntryPolicyProvider = safeEntryPolicyProvider;
  }

  public static SafeEntryBundleFactory create(
      i.a.a<SafeEntryUseCase> safeEntryUseCaseProvider,
      i.a.a<SafeEntryDataSource> safeEntryPolicyProvider) {
    return new SafeEntryBundleFactory(safeEntryUseCaseProvider, safeEntryPolicyProvider);
  }

  @Override
  public SafeEntryBundle get() {
    // The order must match the SafeEntryBundle constructor: use case first, then policy.
    return new SafeEntryBundle(
        safeEntryUseCaseProvider.get(), safeEntryPolicyProvider.get());
  }
}
