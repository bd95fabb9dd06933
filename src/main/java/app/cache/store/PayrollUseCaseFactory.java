package app.cache.store;

/**
 * Builds a new ConfigHolder on every get() call. Each holder is built around a repository pulled
 * fresh from the provider at that moment.
 */
public final class PayrollUseCaseFactory implements f.b.d_2<ConfigHolder> {
  private final i.a.a<PayrollRepositoryImpl> payrollRepositoryProvider;

  public PayrollUseCaseFactory(i.a.a<PayrollRepositoryImpl> payrollRepositoryProvider) {
    this.payrollRepositoryProvider = payrollRepositoryProvider;
  }

  public static PayrollUseCaseFactory create(
      i.a.a<PayrollRepositoryImpl> payrollRepositoryProvider) {
    return new PayrollUseCaseFactory(payrollRepositoryProvider);
  }

  @Override
  public ConfigHolder get() {
    // The provider is asked only here, so a missing binding fails on first use and not at
    // construction.
    return new ConfigHolder(payrollRepositoryProvider.get());
  }
}
