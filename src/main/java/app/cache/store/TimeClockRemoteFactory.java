/*
 * Dagger factory for TimeClockRemote, which needs both an api and a mapper. get() asks the
 * TimeClockResponseApi provider first and the TimeClockListMapper provider second, then passes
 * both to newInstance. newInstance is public, so code outside the package can build a
 * TimeClockRemote from instances it already holds, even though the constructor is package-private.
 */
package app.cache.store;

import app.data.mapper2.TimeClockListMapper;
import app.domain.TimeClockResponseApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeClockRemoteFactory implements Factory<TimeClockRemote> {
    private final Provider<TimeClockResponseApi> apiProvider;
    private final Provider<TimeClockListMapper> mapperProvider;

    public TimeClockRemoteFactory(Provider<TimeClockResponseApi> apiProvider, Provider<TimeClockListMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider=mapperProvider;
    }

    public static TimeClockRemoteFactory create(Provider<TimeClockResponseApi> apiProvider, Provider<TimeClockListMapper> mapperProvider) {
        return new TimeClockRemoteFactory(apiProvider, mapperProvider);
    }

    public static TimeClockRemote newInstance(TimeClockResponseApi api, TimeClockListMapper mapper) {
        return new TimeClockRemote(api,mapper);
    }

    @Override
    public TimeClockRemote get() {
        return newInstance(apiProvider.get(),mapperProvider.get());
    }
}
