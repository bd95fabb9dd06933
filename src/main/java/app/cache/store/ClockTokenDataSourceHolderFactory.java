/*
 * Dagger factory that, on every get call, takes a ClockTokenDataSource from its provider and wraps
 * it in a new ClockTokenDataSourceHolder; create is a static equivalent of the public constructor.
 */
package app.cache.store;

public final class ClockTokenDataSourceHolderFactory implements dagger.internal.Factory<ClockTokenDataSourceHolder> {
    private final javax.inject.Provider<ClockTokenDataSource> provider;
    public ClockTokenDataSourceHolderFactory(javax.inject.Provider<ClockTokenDataSource> provider){
        this.provider = provider;
    }
    public static ClockTokenDataSourceHolderFactory create (javax.inject.Provider<ClockTokenDataSource> provider){
        return new ClockTokenDataSourceHolderFactory(provider);
    }
    @Override
    public ClockTokenDataSourceHolder get() {
        return new ClockTokenDataSourceHolder(this.provider.get());
    }
}
