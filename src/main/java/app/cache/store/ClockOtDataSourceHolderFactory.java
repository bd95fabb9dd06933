/*
 * Dagger factory that builds a new ClockOtDataSourceHolder on each get call, filled with the
 * ClockOtDataSource its provider returns; create offers the same construction as a static method.
 */
package app.cache.store;

public final class ClockOtDataSourceHolderFactory implements dagger.internal.Factory<ClockOtDataSourceHolder> {
    private final javax.inject.Provider<ClockOtDataSource> provider;

    public ClockOtDataSourceHolderFactory(javax.inject.Provider<ClockOtDataSource> provider){
        this.provider = provider;
    }

    public static ClockOtDataSourceHolderFactory create (javax.inject.Provider<ClockOtDataSource> provider){
        return new ClockOtDataSourceHolderFactory(provider);
    }
    @Override
    public ClockOtDataSourceHolder get() {
        return new ClockOtDataSourceHolder(this.provider.get());
    }
}
