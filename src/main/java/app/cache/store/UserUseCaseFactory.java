package app.cache.store;

/**
 * Produces a UserInfoPair from two independent providers. Both are resolved on every get() call,
 * so neither instance is reused by this factory.
 */
public final class UserUseCaseFactory implements f.b.d_2<UserInfoPair> {
  private final i.a.a<UserInfoRepositoryImpl> userInfoRepositoryProvider;

  private final i.a.a<UserInfoRemote> profileSourceProvider;

  public UserUseCaseFactory(
      i.a.a<UserInfoRepositoryImpl> userInfoRepositoryProvider,
      i.a.a<UserInfoRemote> profileSourceProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.profileSourceProvider = profileSourceProvider;
  }

  public static UserUseCaseFactory create(
      i.a.a<UserInfoRepositoryImpl> userInfoRepositoryProvider,
      i.a.a<UserInfoRemote> profileSourceProvider) {
    return new UserUseCaseFactory(userInfoRepositoryProvider, profileSourceProvider);
  }

  @Override
  public UserInfoPair get() {
    // The argument order matters: the repository comes first and the remote source second,
    // matching the UserInfoPair constructor.
    return new UserInfoPair(
        userInfoRepositoryProvider.get(), profileSourceProvider.get());
  }
}
