/*
 * A Dagger Factory that builds a new SafeEntryViewModel on each get() call from three Providers
 * for the fetch, save and delete use cases. The providers are resolved only inside get(), so each
 * view model receives whatever instances they supply at that moment. create is a static shortcut
 * to the constructor with identical parameters.
 */
package app.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mobile.client.core.usecase.safeentry.SafeEntrySaveUseCase;
import app.mobile.client.core.usecase.safeentry.SafeEntryFetchUseCase;
import app.mobile.client.core.usecase.safeentry.SafeEntryDeleteUseCase;

public final class SafeEntryViewModelFactory implements Factory<SafeEntryViewModel> {
  /**
   * Named after the view model field it feeds; it supplies the fetch use case.
   */
  private final Provider<SafeEntryFetchUseCase> getSafeEntryUseCaseProvider;

  private final Provider<SafeEntrySaveUseCase> editSafeEntryUseCaseProvider;

  private final Provider<SafeEntryDeleteUseCase> updateSafeEntryUseCaseProvider;

  public SafeEntryViewModelFactory(Provider<SafeEntryFetchUseCase> getSafeEntryUseCaseProvider, Provider<SafeEntrySaveUseCase> editSafeEntryUseCaseProvider, Provider<SafeEntryDeleteUseCase> updateSafeEntryUseCaseProvider) {
    this.getSafeEntryUseCaseProvider = getSafeEntryUseCaseProvider;
    this.editSafeEntryUseCaseProvider = editSafeEntryUseCaseProvider;
    this.updateSafeEntryUseCaseProvider = updateSafeEntryUseCaseProvider;
  }

  public static SafeEntryViewModelFactory create(
          Provider<SafeEntryFetchUseCase> getSafeEntryUseCaseProvider,
          Provider<SafeEntrySaveUseCase> editSafeEntryUseCaseProvider,
          Provider<SafeEntryDeleteUseCase> updateSafeEntryUseCaseProvider) {
    // Forwards the three providers to the constructor without changing their order.
    return new SafeEntryViewModelFactory(getSafeEntryUseCaseProvider,
       editSafeEntryUseCaseProvider, updateSafeEntryUseCaseProvider);
  }

  @Override
  public SafeEntryViewModel get() {
    // Instances go to the view model in constructor order: fetch, save, delete. The three types
    // differ, so a swapped argument would not compile.
    return new SafeEntryViewModel(getSafeEntryUseCaseProvider.get(),
            editSafeEntryUseCaseProvider.get(),updateSafeEntryUseCaseProvider.get());
  }
}
