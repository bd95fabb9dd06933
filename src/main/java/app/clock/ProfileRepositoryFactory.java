/*
 * Builds ProfileRepositoryImpl objects for Dagger from a single file-API provider, asking it again
 * on each get call, so the provider decides whether the API is shared; create is a static wrapper
 * around the constructor.
 */
package app.clock;

import app.api.FileApi;

public final class ProfileRepositoryFactory implements dagger.internal.Factory<ProfileRepositoryImpl> {
  private final javax.inject.Provider<FileApi> apiServiceProvider;

  public ProfileRepositoryFactory(javax.inject.Provider<FileApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    return new ProfileRepositoryImpl(apiServiceProvider.get());
  }

  public static ProfileRepositoryFactory create(javax.inject.Provider<FileApi> apiServiceProvider) {
    return new ProfileRepositoryFactory(apiServiceProvider);
  }
}
