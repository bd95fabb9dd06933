package app.cache.store;

import app.domain.RosterQueryApi;

/**
 * Creates a RosterRemote per get() call. It wraps whatever RosterQueryApi the provider yields at
 * that call.
 */
public final class AccountUseCaseFactory implements f.b.d_2<RosterRemote> {
  private final i.a.a<RosterQueryApi> accountDataSourceProvider;

  public AccountUseCaseFactory(i.a.a<RosterQueryApi> accountDataSourceProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
  }

  public static AccountUseCaseFactory create(
      i.a.a<RosterQueryApi> accountDataSourceProvider) {
    return new AccountUseCaseFactory(accountDataSourceProvider);
  }

  @Override
  public RosterRemote get() {
    // No instance is cached here; any sharing depends on the provider's own scope.
    return new RosterRemote(accountDataSourceProvider.get());
  }
}
