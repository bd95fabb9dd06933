package app.clock;

import app.api.PayslipApi;
import app.data.mapper3.EmptyMapper;
import app.data.mapper3.PayslipHistoryMapper;

/**
 * Builds a PayslipHistoryRepositoryImpl. The third provider supplies the EmptyMapper argument,
 * which the repository does not keep.
 */
public final class PayslipHistoryRepositoryFactory implements f.b.d_2<PayslipHistoryRepositoryImpl> {
  private final i.a.a<PayslipApi> apiServiceProvider;

  private final i.a.a<PayslipHistoryMapper> mapperProvider;

  private final i.a.a<EmptyMapper> listMapperProvider;

  public PayslipHistoryRepositoryFactory(i.a.a<PayslipApi> apiServiceProvider,
      i.a.a<PayslipHistoryMapper> mapperProvider, i.a.a<EmptyMapper> listMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
    this.listMapperProvider = listMapperProvider;
  }

  /**
   * Each call resolves all three providers and builds a new repository.
   */
  @Override
  public PayslipHistoryRepositoryImpl get() {
    return new PayslipHistoryRepositoryImpl(apiServiceProvider.get(), mapperProvider.get(), listMapperProvider.get());
  }

  /**
   * Static entry point. It stores the providers unchanged.
   */
  public static PayslipHistoryRepositoryFactory create(i.a.a<PayslipApi> apiServiceProvider,
      i.a.a<PayslipHistoryMapper> mapperProvider, i.a.a<EmptyMapper> listMapperProvider) {
    return new PayslipHistoryRepositoryFactory(apiServiceProvider, mapperProvider, listMapperProvider);
  }
}
