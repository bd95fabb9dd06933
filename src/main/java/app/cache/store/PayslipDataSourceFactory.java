/*
 * Dagger factory that creates a new PayslipDataSource on each get call from the PlaceholderApi its
 * provider supplies; create is a static shortcut to the constructor.
 */
package app.cache.store;

import app.domain.PlaceholderApi;

public final class PayslipDataSourceFactory implements dagger.internal.Factory<PayslipDataSource> {
    private final javax.inject.Provider<PlaceholderApi> provider;

    public PayslipDataSourceFactory(javax.inject.Provider<PlaceholderApi> provider) {
        this.provider = provider;
    }

    public static PayslipDataSourceFactory create (javax.inject.Provider<PlaceholderApi> provider) {
        return new PayslipDataSourceFactory(provider);
    }


    @Override
    public PayslipDataSource get() {
        return new PayslipDataSource(this.provider.get());
    }
}
