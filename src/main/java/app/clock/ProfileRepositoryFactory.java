package app.clock;

import app.api.FileApi;

/**
 * Builds a ProfileRepositoryImpl from one provider.
 */
public final class ProfileRepositoryFactory implements f.b.d_2<ProfileRepositoryImpl> {
  private final i.a.a<FileApi> apiServiceProvider;

  public ProfileRepositoryFactory(i.a.a<FileApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Returns a new repository on every call.
   */
  @Override
  public ProfileRepositoryImpl get() {
    return new ProfileRepositoryImpl(apiServiceProvider.get());
  }

  public static ProfileRepositoryFactory create(i.a.a<FileApi> apiServiceProvider) {
    return new ProfileRepositoryFactory(apiServiceProvider);
  }
}
