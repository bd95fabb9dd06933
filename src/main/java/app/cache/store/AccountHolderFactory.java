/*
 * Dagger Factory for AccountHolder. Each get call wraps whatever the LeaveDataSource provider
 * returns in a new holder.
 */
package app.cache.store;

public final class AccountHolderFactory implements dagger.internal.Factory<AccountHolder> {
  private final javax.inject.Provider<LeaveDataSource> accountProvider;

  public AccountHolderFactory(javax.inject.Provider<LeaveDataSource> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static AccountHolderFactory create(javax.inject.Provider<LeaveDataSource> accountProvider) {
    return new AccountHolderFactory(accountProvider);
  }

  @Override
  public AccountHolder get() {
    // A new AccountHolder is built on every call. Whether holders share one data source depends on
    // how the injected provider is scoped.
    return new AccountHolder(accountProvider.get());
  }
}
