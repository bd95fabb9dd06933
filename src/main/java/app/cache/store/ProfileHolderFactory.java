/*
 * Dagger Factory for ProfileHolder. Each get call wraps the ConfigDataSource returned by its
 * provider in a new holder.
 */
package app.cache.store;

public final class ProfileHolderFactory implements dagger.internal.Factory<ProfileHolder> {
  private final javax.inject.Provider<ConfigDataSource> profileProvider;

  public ProfileHolderFactory(javax.inject.Provider<ConfigDataSource> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static ProfileHolderFactory create(javax.inject.Provider<ConfigDataSource> profileProvider) {
    return new ProfileHolderFactory(profileProvider);
  }

  @Override
  public ProfileHolder get() {
    // Each call asks the provider again.
    return new ProfileHolder(profileProvider.get());
  }
}
