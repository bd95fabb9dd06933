package app.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.safeentry.EditSafeEntryUseCase;
import app.safeentry.GetSafeEntryUseCase;
import app.safeentry.UpdateSafeEntryUseCase;

/**
 * Dagger factory that builds a new SafeEntryViewModel on each get call.
 */
public final class SafeEntryViewModelFactory implements Factory<SafeEntryViewModel> {
  private final Provider<GetSafeEntryUseCase> getSafeEntryUseCaseProvider;

  private final Provider<EditSafeEntryUseCase> editSafeEntryUseCaseProvider;

  private final Provider<UpdateSafeEntryUseCase> updateSafeEntryUseCaseProvider;

  public SafeEntryViewModelFactory(Provider<GetSafeEntryUseCase> getSafeEntryUseCaseProvider, Provider<EditSafeEntryUseCase> editSafeEntryUseCaseProvider, Provider<UpdateSafeEntryUseCase> updateSafeEntryUseCaseProvider) {
    this.getSafeEntryUseCaseProvider = getSafeEntryUseCaseProvider;
    this.editSafeEntryUseCaseProvider = editSafeEntryUseCaseProvider;
    this.updateSafeEntryUseCaseProvider = updateSafeEntryUseCaseProvider;
  }

  public static SafeEntryViewModelFactory create(
          Provider<GetSafeEntryUseCase> getSafeEntryUseCaseProvider,
          Provider<EditSafeEntryUseCase> editSafeEntryUseCaseProvider,
          Provider<UpdateSafeEntryUseCase> updateSafeEntryUseCaseProvider) {
    return new SafeEntryViewModelFactory(getSafeEntryUseCaseProvider,
       editSafeEntryUseCaseProvider, updateSafeEntryUseCaseProvider);
  }

  @Override
  public SafeEntryViewModel get() {
    // The argument order must match the SafeEntryViewModel constructor: get, edit, update.
    return new SafeEntryViewModel(getSafeEntryUseCaseProvider.get(),
            editSafeEntryUseCaseProvider.get(),updateSafeEntryUseCaseProvider.get());
  }
}
