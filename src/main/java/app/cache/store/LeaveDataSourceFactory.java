/*
 * Dagger factory that builds a new LeaveDataSource from the provider's LeaveApi on each get call;
 * being in the same package lets it reach the package-private constructor.
 */
package app.cache.store;

import app.domain.LeaveApi;

public final class LeaveDataSourceFactory implements dagger.internal.Factory<LeaveDataSource> {
    private final javax.inject.Provider<LeaveApi> provider;

    public LeaveDataSourceFactory(javax.inject.Provider<LeaveApi> provider) {
        this.provider = provider;
    }

    public static LeaveDataSourceFactory create (javax.inject.Provider<LeaveApi> provider) {
        return new LeaveDataSourceFactory(provider);
    }
    @Override
    public LeaveDataSource get() {
        return new LeaveDataSource(this.provider.get());
    }
}
