/*
 * Dagger factory that constructs a new ClockOtDataSource around the ClockOvertimeQueryApi its
 * provider yields each time get is called; the static create method is equivalent to calling the
 * constructor.
 */
package app.cache.store;

import app.domain.ClockOvertimeQueryApi;

public final class ClockOtDataSourceFactory implements dagger.internal.Factory<ClockOtDataSource> {
    private final javax.inject.Provider<ClockOvertimeQueryApi> provider;
    public ClockOtDataSourceFactory(javax.inject.Provider<ClockOvertimeQueryApi> provider){
        this.provider = provider;
    }
    public static ClockOtDataSourceFactory create (javax.inject.Provider<ClockOvertimeQueryApi> provider){
        return new ClockOtDataSourceFactory(provider);
    }
    @Override
    public ClockOtDataSource get() {
        return new ClockOtDataSource(this.provider.get());
    }
}
