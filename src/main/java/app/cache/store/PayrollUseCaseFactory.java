/*
 * Dagger Factory whose product is a ConfigHolder. Each get call builds one from a
 * PayrollRepositoryImpl supplied by its provider.
 */
package app.cache.store;

public final class PayrollUseCaseFactory implements dagger.internal.Factory<ConfigHolder> {
  private final javax.inject.Provider<PayrollRepositoryImpl> payrollRepositoryProvider;

  public PayrollUseCaseFactory(javax.inject.Provider<PayrollRepositoryImpl> payrollRepositoryProvider) {
    this.payrollRepositoryProvider = payrollRepositoryProvider;
  }

  public static PayrollUseCaseFactory create(
      javax.inject.Provider<PayrollRepositoryImpl> payrollRepositoryProvider) {
    return new PayrollUseCaseFactory(payrollRepositoryProvider);
  }

  @Override
  public ConfigHolder get() {
    // A new ConfigHolder is made per call, wrapping whatever repository instance the provider
    // hands back.
    return new ConfigHolder(payrollRepositoryProvider.get());
  }
}
