package app.clock;

import app.api.PayrollApi;
import app.data.mapper3.PayrollMapper;
import app.data.mapper3.PayrollNewMapper;

/**
 * Builds a PayrollRepositoryImpl. The constructor takes the detail mapper before the payroll
 * mapper.
 */
public final class PayrollRepositoryFactory implements f.b.d_2<PayrollRepositoryImpl> {
  private final i.a.a<PayrollApi> apiServiceProvider;

  private final i.a.a<PayrollMapper> detailMapperProvider;

  private final i.a.a<PayrollNewMapper> payrollMapperProvider;

  public PayrollRepositoryFactory(i.a.a<PayrollApi> apiServiceProvider,
      i.a.a<PayrollMapper> detailMapperProvider,
      i.a.a<PayrollNewMapper> payrollMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.detailMapperProvider = detailMapperProvider;
    this.payrollMapperProvider = payrollMapperProvider;
  }

  /**
   * Returns a new repository each time, resolving all three providers again.
   */
  @Override
  public PayrollRepositoryImpl get() {
    return new PayrollRepositoryImpl(apiServiceProvider.get(), detailMapperProvider.get(), payrollMapperProvider.get());
  }

  /**
   * Static entry point. Nothing is resolved until get is called.
   */
  public static PayrollRepositoryFactory create(i.a.a<PayrollApi> apiServiceProvider,
      i.a.a<PayrollMapper> detailMapperProvider, i.a.a<PayrollNewMapper> payrollMapperProvider) {
    return new PayrollRepositoryFactory(apiServiceProvider, detailMapperProvider, payrollMapperProvider);
  }
}
