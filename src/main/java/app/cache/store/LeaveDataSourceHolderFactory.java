/*
 * Dagger factory that wraps the ConfigurationApi from its provider in a new LeaveDataSourceHolder
 * on each get call. newInstance builds a holder from an api passed in directly, and like get it
 * reaches the package-private constructor from inside this package.
 */
package app.cache.store;

import app.domain.ConfigurationApi;

public final class LeaveDataSourceHolderFactory implements dagger.internal.Factory<LeaveDataSourceHolder> {
    private final javax.inject.Provider<ConfigurationApi> provider;

    public LeaveDataSourceHolderFactory(javax.inject.Provider<ConfigurationApi> provider) {
        this.provider = provider;
    }

    public static LeaveDataSourceHolderFactory create (javax.inject.Provider<ConfigurationApi> provider) {
        return new LeaveDataSourceHolderFactory(provider);
    }

    public static LeaveDataSourceHolder newInstance (ConfigurationApi source){
        return new LeaveDataSourceHolder(source);
    }
    @Override
    public LeaveDataSourceHolder get() {
        return new LeaveDataSourceHolder(this.provider.get());
    }
}
