/*
 * Dagger factory that creates a fresh CalendarDataSource on each get call from whatever
 * CalendarApi its provider returns; the static create method only wraps the constructor.
 */
package app.cache.store;

import app.domain.CalendarApi;

public final class CalendarDataSourceFactory implements dagger.internal.Factory<CalendarDataSource> {
    private final javax.inject.Provider<CalendarApi> provider;
    public CalendarDataSourceFactory(javax.inject.Provider<CalendarApi> provider){
        this.provider = provider;
    }
    public static CalendarDataSourceFactory create (javax.inject.Provider<CalendarApi> provider){
        return new CalendarDataSourceFactory(provider);
    }
    @Override
    public CalendarDataSource get() {
        return new CalendarDataSource(this.provider.get());
    }
}
