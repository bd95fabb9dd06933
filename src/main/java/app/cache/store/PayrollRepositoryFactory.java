package app.cache.store;

import app.domain.PayrollQueryApi;

/**
 * Each get() call yields a new PayrollRepositoryImpl, so callers needing one shared repository
 * must rely on outer scoping.
 */
public final class PayrollRepositoryFactory implements f.b.d_2<PayrollRepositoryImpl> {
  private final i.a.a<PayrollQueryApi> payrollApiProvider;

  public PayrollRepositoryFactory(i.a.a<PayrollQueryApi> payrollApiProvider) {
    this.payrollApiProvider = payrollApiProvider;
  }

  public static PayrollRepositoryFactory create(i.a.a<PayrollQueryApi> payrollApiProvider) {
    return new PayrollRepositoryFactory(payrollApiProvider);
  }

  @Override
  public PayrollRepositoryImpl get() {
    // The PayrollQueryApi is pulled from its provider at each call.
    return new PayrollRepositoryImpl(payrollApiProvider.get());
  }
}
