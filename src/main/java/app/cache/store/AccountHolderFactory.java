package app.cache.store;

/**
 * Builds a fresh AccountHolder from whatever LeaveDataSource the provider returns on each call.
 */
public final class AccountHolderFactory implements f.b.d_2<AccountHolder> {
  private final i.a.a<LeaveDataSource> accountProvider;

  public AccountHolderFactory(i.a.a<LeaveDataSource> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static AccountHolderFactory create(i.a.a<LeaveDataSource> accountProvider) {
    return new AccountHolderFactory(accountProvider);
  }

  @Override
  public AccountHolder get() {
    return new AccountHolder(accountProvider.get());
  }
}
