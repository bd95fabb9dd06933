/*
 * Builds PayslipHistoryRepositoryImpl objects for Dagger from providers of the payslip API, the
 * payslip-history mapper and an EmptyMapper. Each get call makes a new repository and asks all
 * three providers again, so the providers decide whether instances are shared; create is a static
 * wrapper around the constructor.
 */
package app.clock;

import app.api.PayslipApi;
import app.data.mapper3.EmptyMapper;
import app.data.mapper3.PayslipHistoryMapper;

public final class PayslipHistoryRepositoryFactory implements dagger.internal.Factory<PayslipHistoryRepositoryImpl> {
  private final javax.inject.Provider<PayslipApi> apiServiceProvider;

  private final javax.inject.Provider<PayslipHistoryMapper> mapperProvider;

  private final javax.inject.Provider<EmptyMapper> listMapperProvider;

  public PayslipHistoryRepositoryFactory(javax.inject.Provider<PayslipApi> apiServiceProvider,
      javax.inject.Provider<PayslipHistoryMapper> mapperProvider, javax.inject.Provider<EmptyMapper> listMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
    this.listMapperProvider = listMapperProvider;
  }

  @Override
  public PayslipHistoryRepositoryImpl get() {
    // All three dependencies are passed in constructor order, the EmptyMapper included.
    return new PayslipHistoryRepositoryImpl(apiServiceProvider.get(), mapperProvider.get(), listMapperProvider.get());
  }

  public static PayslipHistoryRepositoryFactory create(javax.inject.Provider<PayslipApi> apiServiceProvider,
      javax.inject.Provider<PayslipHistoryMapper> mapperProvider, javax.inject.Provider<EmptyMapper> listMapperProvider) {
    return new PayslipHistoryRepositoryFactory(apiServiceProvider, mapperProvider, listMapperProvider);
  }
}
