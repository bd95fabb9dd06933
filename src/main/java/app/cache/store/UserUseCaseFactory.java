/*
 * Dagger Factory producing a UserInfoPair. It combines a UserInfoRepositoryImpl and a
 * UserInfoRemote, each taken from its own provider, into a new pair on every get call.
 */
package app.cache.store;

public final class UserUseCaseFactory implements dagger.internal.Factory<UserInfoPair> {
  private final javax.inject.Provider<UserInfoRepositoryImpl> userInfoRepositoryProvider;

  private final javax.inject.Provider<UserInfoRemote> profileSourceProvider;

  public UserUseCaseFactory(
      javax.inject.Provider<UserInfoRepositoryImpl> userInfoRepositoryProvider,
      javax.inject.Provider<UserInfoRemote> profileSourceProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.profileSourceProvider = profileSourceProvider;
  }

  public static UserUseCaseFactory create(
      javax.inject.Provider<UserInfoRepositoryImpl> userInfoRepositoryProvider,
      javax.inject.Provider<UserInfoRemote> profileSourceProvider) {
    return new UserUseCaseFactory(userInfoRepositoryProvider, profileSourceProvider);
  }

  @Override
  public UserInfoPair get() {
    // The repository provider is queried before the remote provider, matching the constructor's
    // parameter order. An exception from either one aborts construction.
    return new UserInfoPair(
        userInfoRepositoryProvider.get(), profileSourceProvider.get());
  }
}
