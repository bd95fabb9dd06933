package app.cache.store;

/**
 * Each get() call wraps a newly resolved ConfigDataSource in a new ProfileHolder.
 */
public final class ProfileHolderFactory implements f.b.d_2<ProfileHolder> {
  private final i.a.a<ConfigDataSource> profileProvider;

  public ProfileHolderFactory(i.a.a<ConfigDataSource> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static ProfileHolderFactory create(i.a.a<ConfigDataSource> profileProvider) {
    return new ProfileHolderFactory(profileProvider);
  }

  @Override
  public ProfileHolder get() {
    return new ProfileHolder(profileProvider.get());
  }
}
