/*
 * Dagger Factory for PayrollRepositoryImpl. Each get call takes a PayrollQueryApi from its
 * provider and builds a fresh repository around it.
 */
package app.cache.store;

import app.domain.PayrollQueryApi;

public final class PayrollRepositoryFactory implements dagger.internal.Factory<PayrollRepositoryImpl> {
  private final javax.inject.Provider<PayrollQueryApi> payrollApiProvider;

  public PayrollRepositoryFactory(javax.inject.Provider<PayrollQueryApi> payrollApiProvider) {
    this.payrollApiProvider = payrollApiProvider;
  }

  public static PayrollRepositoryFactory create(javax.inject.Provider<PayrollQueryApi> payrollApiProvider) {
    return new PayrollRepositoryFactory(payrollApiProvider);
  }

  @Override
  public PayrollRepositoryImpl get() {
    // Nothing is memoized here; any single-instance behaviour must come from the surrounding
    // component.
    return new PayrollRepositoryImpl(payrollApiProvider.get());
  }
}
