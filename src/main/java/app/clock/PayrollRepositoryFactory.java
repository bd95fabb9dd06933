/*
 * Builds PayrollRepositoryImpl objects for Dagger from providers of the payroll API and two
 * mappers: one for payroll detail, and one for the latest or per-period payroll. Each get call
 * creates a new repository and asks every provider again, so the providers decide whether
 * instances are shared; create is a static wrapper around the constructor.
 */
package app.clock;

import app.api.PayrollApi;
import app.data.mapper3.PayrollMapper;
import app.data.mapper3.PayrollNewMapper;

public final class PayrollRepositoryFactory implements dagger.internal.Factory<PayrollRepositoryImpl> {
  private final javax.inject.Provider<PayrollApi> apiServiceProvider;

  private final javax.inject.Provider<PayrollMapper> detailMapperProvider;

  private final javax.inject.Provider<PayrollNewMapper> payrollMapperProvider;

  public PayrollRepositoryFactory(javax.inject.Provider<PayrollApi> apiServiceProvider,
      javax.inject.Provider<PayrollMapper> detailMapperProvider,
      javax.inject.Provider<PayrollNewMapper> payrollMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.detailMapperProvider = detailMapperProvider;
    this.payrollMapperProvider = payrollMapperProvider;
  }

  @Override
  public PayrollRepositoryImpl get() {
    // Order matches the constructor: API, detail mapper, then payroll mapper.
    return new PayrollRepositoryImpl(apiServiceProvider.get(), detailMapperProvider.get(), payrollMapperProvider.get());
  }

  public static PayrollRepositoryFactory create(javax.inject.Provider<PayrollApi> apiServiceProvider,
      javax.inject.Provider<PayrollMapper> detailMapperProvider, javax.inject.Provider<PayrollNewMapper> payrollMapperProvider) {
    return new PayrollRepositoryFactory(apiServiceProvider, detailMapperProvider, payrollMapperProvider);
  }
}
