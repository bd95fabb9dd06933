package app.cache.store;

import app.domain.CalendarApi;

/**
 * Each get() builds a new CalendarDataSource from a freshly provided API.
 */
public final class CalendarDataSourceFactory implements f.b.d_2<CalendarDataSource> {
    private final i.a.a<CalendarApi> provider;
    public CalendarDataSourceFactory(i.a.a<CalendarApi> provider){
        this.provider = provider;
    }
    public static CalendarDataSourceFactory create (i.a.a<CalendarApi> provider){
        return new CalendarDataSourceFactory(provider);
    }
    @Override
    public CalendarDataSource get() {
        return new CalendarDataSource(this.provider.get());
    }
}
