/*
 * Dagger Factory for UserInfoRepositoryImpl. Each get call takes a UserInfoQueryApi from its
 * provider and constructs a new repository with it.
 */
package app.cache.store;

import app.domain.UserInfoQueryApi;

public final class UserInfoRepositoryFactory implements dagger.internal.Factory<UserInfoRepositoryImpl> {
  private final javax.inject.Provider<UserInfoQueryApi> userInfoApiProvider;

  public UserInfoRepositoryFactory(javax.inject.Provider<UserInfoQueryApi> userInfoApiProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
  }

  public static UserInfoRepositoryFactory create(javax.inject.Provider<UserInfoQueryApi>userInfoApiProvider) {
    return new UserInfoRepositoryFactory(userInfoApiProvider);
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // A fresh repository is made per call.
    return new UserInfoRepositoryImpl(userInfoApiProvider.get());
  }
}
