package app.cache.store;

import app.domain.LeaveApi;

/**
 * Each get() creates a new LeaveDataSource, which only this package can construct.
 */
public final class LeaveDataSourceFactory implements f.b.d_2<LeaveDataSource> {
    private final i.a.a<LeaveApi> provider;

    public LeaveDataSourceFactory(i.a.a<LeaveApi> provider) {
        this.provider = provider;
    }

    public static LeaveDataSourceFactory create (i.a.a<LeaveApi> provider) {
        return new LeaveDataSourceFactory(provider);
    }
    @Override
    public LeaveDataSource get() {
        return new LeaveDataSource(this.provider.get());
    }
}
