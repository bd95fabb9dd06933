/*
 * Dagger Factory that builds a RosterRemote. Each get call pulls a RosterQueryApi from its
 * provider and hands it to the RosterRemote constructor.
 */
package app.cache.store;

import app.domain.RosterQueryApi;

public final class AccountUseCaseFactory implements dagger.internal.Factory<RosterRemote> {
  private final javax.inject.Provider<RosterQueryApi> accountDataSourceProvider;

  public AccountUseCaseFactory(javax.inject.Provider<RosterQueryApi> accountDataSourceProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
  }

  public static AccountUseCaseFactory create(
      javax.inject.Provider<RosterQueryApi> accountDataSourceProvider) {
    return new AccountUseCaseFactory(accountDataSourceProvider);
  }

  @Override
  public RosterRemote get() {
    // Nothing is cached here, so every call yields a distinct RosterRemote, even if the provider
    // hands back the same RosterQueryApi.
    return new RosterRemote(accountDataSourceProvider.get());
  }
}
