package app.cache.store;

/**
 * Each get() wraps a newly provided ClockDataSource in a new holder.
 */
public final class ClockDataSourceHolderFactory implements f.b.d_2<ClockDataSourceHolder> {
    private final i.a.a<ClockDataSource> provider;

    public ClockDataSourceHolderFactory(i.a.a<ClockDataSource> provider){
        this.provider = provider;
    }

    public static ClockDataSourceHolderFactory create (i.a.a<ClockDataSource> provider){
        return new ClockDataSourceHolderFactory(provider);
    }
    @Override
    public ClockDataSourceHolder get() {
        return new ClockDataSourceHolder(this.provider.get());
    }
}
