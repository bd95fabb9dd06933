/*
 * Builds PayrollRepositoryImpl objects for Dagger. It holds providers for the two payroll mappers
 * and the ConfigHolder, and resolves all three on each get() call.
 */
package app.repository;

import app.cache.store.ConfigHolder;
import app.data.mapper2.PayrollMapper;
import app.data.mapper2.PayrollNewMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayrollRepositoryFactory implements Factory<PayrollRepositoryImpl> {
  private final Provider<PayrollMapper> payrollMapperProvider;

  private final Provider<PayrollNewMapper> payrollNewMapperProvider;

  private final Provider<ConfigHolder> remoteSourceProvider;

  public PayrollRepositoryFactory(Provider<PayrollMapper> payrollMapperProvider,
      Provider<PayrollNewMapper> payrollNewMapperProvider,
      Provider<ConfigHolder> remoteSourceProvider) {
    this.payrollMapperProvider = payrollMapperProvider;
    this.payrollNewMapperProvider = payrollNewMapperProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public PayrollRepositoryImpl get() {
    // Order follows the PayrollRepositoryImpl constructor: PayrollMapper, PayrollNewMapper, then
    // ConfigHolder.
    return new PayrollRepositoryImpl(payrollMapperProvider.get(), payrollNewMapperProvider.get(), remoteSourceProvider.get());
  }

  // Static equivalent of the constructor, taking the same providers in the same order.
  public static PayrollRepositoryFactory create(Provider<PayrollMapper> payrollMapperProvider,
      Provider<PayrollNewMapper> payrollNewMapperProvider,
      Provider<ConfigHolder> remoteSourceProvider) {
    return new PayrollRepositoryFactory(payrollMapperProvider, payrollNewMapperProvider, remoteSourceProvider);
  }
}
