package app.cache.store;

import app.domain.PlaceholderApi;

/**
 * Each get() builds a new PayslipDataSource from a freshly provided API.
 */
public final class PayslipDataSourceFactory implements f.b.d_2<PayslipDataSource> {
    private final i.a.a<PlaceholderApi> provider;

    public PayslipDataSourceFactory(i.a.a<PlaceholderApi> provider) {
        this.provider = provider;
    }

    public static PayslipDataSourceFactory create (i.a.a<PlaceholderApi> provider) {
        return new PayslipDataSourceFactory(provider);
    }


    @Override
    public PayslipDataSource get() {
        return new PayslipDataSource(this.provider.get());
    }
}
