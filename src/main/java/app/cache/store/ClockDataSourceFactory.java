package app.cache.store;

import app.domain.ClockDataGroupApi;

/**
 * Builds a new ClockDataSource on every get(), drawing a fresh API instance from the provider each
 * time.
 */
public final class ClockDataSourceFactory implements f.b.d_2<ClockDataSource> {
    private final i.a.a<ClockDataGroupApi> provider;
    public ClockDataSourceFactory(i.a.a<ClockDataGroupApi> provider){
        this.provider = provider;
    }
    public static ClockDataSourceFactory create (i.a.a<ClockDataGroupApi> provider){
        return new ClockDataSourceFactory(provider);
    }
    @Override
    public ClockDataSource get() {
        return new ClockDataSource(this.provider.get());
    }
}
