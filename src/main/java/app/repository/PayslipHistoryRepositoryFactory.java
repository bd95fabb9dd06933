/*
 * Builds PayslipHistoryRepositoryImpl objects for Dagger. It holds a provider for the mapper and
 * one for the cache-store PayslipRepository, and resolves both on each get() call.
 */
package app.repository;

import app.data.mapper2.PayslipHistoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayslipHistoryRepositoryFactory implements Factory<PayslipHistoryRepositoryImpl> {
  private final Provider<PayslipHistoryMapper> payslipHistoryMapperProvider;

  // Fully qualified because app.clock.repository has a PayslipRepository of its own, which the
  // built repository implements.
  private final Provider<app.cache.store.PayslipRepository> remoteSourceProvider;

  public PayslipHistoryRepositoryFactory(
      Provider<PayslipHistoryMapper> payslipHistoryMapperProvider,
      Provider<app.cache.store.PayslipRepository> remoteSourceProvider) {
    this.payslipHistoryMapperProvider = payslipHistoryMapperProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public PayslipHistoryRepositoryImpl get() {
    // Order matches the PayslipHistoryRepositoryImpl constructor: mapper first, then source.
    return new PayslipHistoryRepositoryImpl(payslipHistoryMapperProvider.get(), remoteSourceProvider.get());
  }

  public static PayslipHistoryRepositoryFactory create(
      Provider<PayslipHistoryMapper> payslipHistoryMapperProvider,
      Provider<app.cache.store.PayslipRepository> remoteSourceProvider) {
    return new PayslipHistoryRepositoryFactory(payslipHistoryMapperProvider, remoteSourceProvider);
  }
}
