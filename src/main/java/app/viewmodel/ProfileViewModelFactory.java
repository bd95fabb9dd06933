/*
 * Builds FavouriteViewModel instances from a contacts-list provider and a contact-deletion
 * provider, drawing one use case from each on every get call.
 */
package app.viewmodel;

import app.contact.AllContactsUseCase;
import app.contact.DeleteContactUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<FavouriteViewModel> {
  private final Provider<AllContactsUseCase> repositoryProvider;

  private final Provider<DeleteContactUseCase> otherRepositoryProvider;

  public ProfileViewModelFactory(Provider<AllContactsUseCase> repositoryProvider,
      Provider<DeleteContactUseCase> otherRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.otherRepositoryProvider = otherRepositoryProvider;
  }

  /**
   * Each call creates a new FavouriteViewModel; nothing is cached between calls.
   */
  @Override
  public FavouriteViewModel get() {
    return new FavouriteViewModel(repositoryProvider.get(), otherRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, returning a new factory each time.
   */
  public static ProfileViewModelFactory create(Provider<AllContactsUseCase> repositoryProvider,
      Provider<DeleteContactUseCase> otherRepositoryProvider) {
    return new ProfileViewModelFactory(repositoryProvider, otherRepositoryProvider);
  }
}
