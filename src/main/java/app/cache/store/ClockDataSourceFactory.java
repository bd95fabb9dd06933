/*
 * Dagger factory that produces a new ClockDataSource on each get call, built around whatever
 * ClockDataGroupApi the provider returns at that moment; create just calls the constructor.
 */
package app.cache.store;

import app.domain.ClockDataGroupApi;

public final class ClockDataSourceFactory implements dagger.internal.Factory<ClockDataSource> {
    private final javax.inject.Provider<ClockDataGroupApi> provider;
    public ClockDataSourceFactory(javax.inject.Provider<ClockDataGroupApi> provider){
        this.provider = provider;
    }
    public static ClockDataSourceFactory create (javax.inject.Provider<ClockDataGroupApi> provider){
        return new ClockDataSourceFactory(provider);
    }
    @Override
    public ClockDataSource get() {
        return new ClockDataSource(this.provider.get());
    }
}
