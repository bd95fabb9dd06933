/*
 * Dagger factory that asks its provider for a CalendarDataSource on every get call and wraps it in
 * a new CalendarDataSourceHolder; create is a static alternative to the constructor.
 */
package app.cache.store;

public final class CalendarDataSourceHolderFactory implements dagger.internal.Factory<CalendarDataSourceHolder> {
    private final javax.inject.Provider<CalendarDataSource> provider;

    public CalendarDataSourceHolderFactory(javax.inject.Provider<CalendarDataSource> provider){
        this.provider = provider;
    }

    public static CalendarDataSourceHolderFactory create (javax.inject.Provider<CalendarDataSource> provider){
        return new CalendarDataSourceHolderFactory(provider);
    }
    @Override
    public CalendarDataSourceHolder get() {
        return new CalendarDataSourceHolder(this.provider.get());
    }
}
