package app.cache.store;

import app.domain.UserInfoQueryApi;

/**
 * Each get() call builds a new UserInfoRepositoryImpl. The query API is fetched from its provider
 * every time.
 */
public final class UserInfoRepositoryFactory implements f.b.d_2<UserInfoRepositoryImpl> {
  private final i.a.a<UserInfoQueryApi> userInfoApiProvider;

  public UserInfoRepositoryFactory(i.a.a<UserInfoQueryApi> userInfoApiProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
  }

  public static UserInfoRepositoryFactory create(i.a.a<UserInfoQueryApi>userInfoApiProvider) {
    return new UserInfoRepositoryFactory(userInfoApiProvider);
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // Resolution is deferred to this call, so binding errors surface here.
    return new UserInfoRepositoryImpl(userInfoApiProvider.get());
  }
}
