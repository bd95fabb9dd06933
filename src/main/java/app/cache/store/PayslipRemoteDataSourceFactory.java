package app.cache.store;

import app.domain.PayslipHistoryQueryApi;

/**
 * Each get() builds a new remote payslip source from a freshly provided query API.
 */
public final class PayslipRemoteDataSourceFactory implements f.b.d_2<PayslipRemoteDataSource> {
    private final i.a.a<PayslipHistoryQueryApi> provider;

    public PayslipRemoteDataSourceFactory(i.a.a<PayslipHistoryQueryApi> provider) {
        this.provider = provider;
    }

    public static PayslipRemoteDataSourceFactory create(i.a.a<PayslipHistoryQueryApi> provider) {
        return new PayslipRemoteDataSourceFactory(provider);
    }

    @Override
    public PayslipRemoteDataSource get() {
        return new PayslipRemoteDataSource(this.provider.get());
    }
}
