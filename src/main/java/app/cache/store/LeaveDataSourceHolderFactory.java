package app.cache.store;

/**
 * get() calls the constructor directly, while newInstance serves callers outside the package.
 */
public final class LeaveDataSourceHolderFactory implements f.b.d_2<LeaveDataSourceHolder> {
    private final i.a.a<LeaveDataStore> provider;

    public LeaveDataSourceHolderFactory(i.a.a<LeaveDataStore> provider) {
        this.provider = provider;
    }

    public static LeaveDataSourceHolderFactory create (i.a.a<LeaveDataStore> provider) {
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
