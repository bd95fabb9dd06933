/*
 * Dagger factory that constructs a new PayslipRemoteDataSource around the PayslipHistoryQueryApi
 * its provider returns on each get call, so no instance is cached here; create is a static
 * equivalent of the public constructor.
 */
package app.cache.store;

import app.domain.PayslipHistoryQueryApi;

public final class PayslipRemoteDataSourceFactory implements dagger.internal.Factory<PayslipRemoteDataSource> {
    private final javax.inject.Provider<PayslipHistoryQueryApi> provider;

    public PayslipRemoteDataSourceFactory(javax.inject.Provider<PayslipHistoryQueryApi> provider) {
        this.provider = provider;
    }

    public static PayslipRemoteDataSourceFactory create(javax.inject.Provider<PayslipHistoryQueryApi> provider) {
        return new PayslipRemoteDataSourceFactory(provider);
    }

    @Override
    public PayslipRemoteDataSource get() {
        return new PayslipRemoteDataSource(this.provider.get());
    }
}
