package app.cache.store;

import app.domain.ClockOvertimeQueryApi;

/**
 * Each get() builds a new ClockOtDataSource from a freshly provided query API.
 */
public final class ClockOtDataSourceFactory implements f.b.d_2<ClockOtDataSource> {
    private final i.a.a<ClockOvertimeQueryApi> provider;
    public ClockOtDataSourceFactory(i.a.a<ClockOvertimeQueryApi> provider){
        this.provider = provider;
    }
    public static ClockOtDataSourceFactory create (i.a.a<ClockOvertimeQueryApi> provider){
        return new ClockOtDataSourceFactory(provider);
    }
    @Override
    public ClockOtDataSource get() {
        return new ClockOtDataSource(this.provider.get());
    }
}
