package app.cache.store;

import app.domain.SafeEntryApi;

/**
 * Creates a SafeEntryUseCase on each get() call around the SafeEntryApi the provider returns.
 */
public final class SafeEntryUseCaseFactory implements f.b.d_2<SafeEntryUseCase> {
  private final i.a.a<SafeEntryApi> safeEntryRepositoryProvider;

  public SafeEntryUseCaseFactory(i.a.a<SafeEntryApi> safeEntryRepositoryProvider) {
    this.safeEntryRepositoryProvider = safeEntryRepositoryProvider;
  }

  public static SafeEntryUseCaseFactory create(
      i.a.a<SafeEntryApi> safeEntryRepositoryProvider) {
    return new SafeEntryUseCaseFactory(safeEntryRepositoryProvider);
  }

  @Override
  public SafeEntryUseCase get() {
    // The provider is resolved only when get() runs, not when the factory is created.
    return new SafeEntryUseCase(safeEntryRepositoryProvider.get());
  }
}
