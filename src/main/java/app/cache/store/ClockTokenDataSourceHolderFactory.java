package app.cache.store;

/**
 * Each get() wraps a newly provided ClockTokenDataSource in a new holder.
 */
public final class ClockTokenDataSourceHolderFactory implements f.b.d_2<ClockTokenDataSourceHolder> {
    private final i.a.a<ClockTokenDataSource> provider;
    public ClockTokenDataSourceHolderFactory(i.a.a<ClockTokenDataSource> provider){
        this.provider = provider;
    }
    public static ClockTokenDataSourceHolderFactory create (i.a.a<ClockTokenDataSource> provider){
        return new ClockTokenDataSourceHolderFactory(provider);
    }
    @Override
    public ClockTokenDataSourceHolder get() {
        return new ClockTokenDataSourceHolder(this.provider.get());
    }
}
