/*
 * Builds DocumentRepositoryImpl objects for Dagger from a ProfileHolder provider, which is
 * resolved on every get() call.
 */
package app.repository;

import app.cache.store.ProfileHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentRepositoryFactory implements Factory<DocumentRepositoryImpl> {
  private final Provider<ProfileHolder> remoteSourceProvider;

  public DocumentRepositoryFactory(Provider<ProfileHolder> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DocumentRepositoryImpl get() {
    // A ProfileHolder is requested from the provider for each new repository.
    return new DocumentRepositoryImpl(remoteSourceProvider.get());
  }

  public static DocumentRepositoryFactory create(Provider<ProfileHolder> remoteSourceProvider) {
    return new DocumentRepositoryFactory(remoteSourceProvider);
  }
}
