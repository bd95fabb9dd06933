package app.cache.store;

/**
 * get() calls the constructor directly, while newInstance serves callers outside the package.
 */
public final class LeaveDataSourceHolderFactory implements dagger.internal.Factory<LeaveDataSourceHolder> {
    private final javax.inject.Provider<LeaveDataStore> provider;

    public LeaveDataSourceHolderFactory(javax.inject.Provider<LeaveDataStore> provider) {
        this.provider = provider;
    }

    public static LeaveDataSourceHolderFactory create (javax.inject.Provider<LeaveDataStore> provider) {
        return new LeaveDataSourceHolderFactory(provider);
    }

    public static LeaveDataSourceHolder newInstance (LeaveDataStore source){
        return new LeaveDataSourceHolder(source);
    }
    @Override
    public LeaveDataSourceHolder get() {
        return new LeaveDataSourceHolder(this.provider.get());
    }
}
