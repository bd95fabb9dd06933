/*
 * Dagger factory that wraps each ClockDataSource obtained from its provider in a new
 * ClockDataSourceHolder when get is called; create is a static shorthand for the constructor.
 */
package app.cache.store;

public final class ClockDataSourceHolderFactory implements dagger.internal.Factory<ClockDataSourceHolder> {
    private final javax.inject.Provider<ClockDataSource> provider;

    public ClockDataSourceHolderFactory(javax.inject.Provider<ClockDataSource> provider){
        this.provider = provider;
    }

    public static ClockDataSourceHolderFactory create (javax.inject.Provider<ClockDataSource> provider){
        return new ClockDataSourceHolderFactory(provider);
    }
    @Override
    public ClockDataSourceHolder get() {
        return new ClockDataSourceHolder(this.provider.get());
    }
}
