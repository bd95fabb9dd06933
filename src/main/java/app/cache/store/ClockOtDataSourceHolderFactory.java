package app.cache.store;

/**
 * Each get() wraps a newly provided ClockOtDataSource in a new holder.
 */
public final class ClockOtDataSourceHolderFactory implements f.b.d_2<ClockOtDataSourceHolder> {
    private final i.a.a<ClockOtDataSource> provider;

    public ClockOtDataSourceHolderFactory(i.a.a<ClockOtDataSource> provider){
        this.provider = provider;
    }

    public static ClockOtDataSourceHolderFactory create (i.a.a<ClockOtDataSource> provider){
        return new ClockOtDataSourceHolderFactory(provider);
    }
    @Override
    public ClockOtDataSourceHolder get() {
        return new ClockOtDataSourceHolder(this.provider.get());
    }
}
