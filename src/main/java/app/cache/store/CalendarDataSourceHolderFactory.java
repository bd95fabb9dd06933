package app.cache.store;

/**
 * Each get() wraps a newly provided CalendarDataSource in a new holder.
 */
public final class CalendarDataSourceHolderFactory implements f.b.d_2<CalendarDataSourceHolder> {
    private final i.a.a<CalendarDataSource> provider;

    public CalendarDataSourceHolderFactory(i.a.a<CalendarDataSource> provider){
        this.provider = provider;
    }

    public static CalendarDataSourceHolderFactory create (i.a.a<CalendarDataSource> provider){
        return new CalendarDataSourceHolderFactory(provider);
    }
    @Override
    public CalendarDataSourceHolder get() {
        return new CalendarDataSourceHolder(this.provider.get());
    }
}
