/*
 * Dagger factory that builds a new GeoFenceRosterPair on each get() call. It asks the RosterHolder
 * provider first and the GeoFenceUseCase provider second, passing them in the constructor's order.
 * No instance is kept between calls, so each get() yields a distinct pair.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoFenceRosterPairFactory implements Factory<GeoFenceRosterPair> {
    private final Provider<RosterHolder> geoFenceProvider;
    private final Provider<GeoFenceUseCase> rosterProvider;

    public GeoFenceRosterPairFactory(Provider<RosterHolder> geoFenceProvider, Provider<GeoFenceUseCase> rosterProvider) {
        this.geoFenceProvider=geoFenceProvider;
        this.rosterProvider=rosterProvider;
    }

    public static GeoFenceRosterPairFactory create(Provider<RosterHolder> geoFenceProvider, Provider<GeoFenceUseCase> rosterProvider) {
        return new GeoFenceRosterPairFactory(geoFenceProvider,rosterProvider);
    }

    @Override
    public GeoFenceRosterPair get() {
        return new GeoFenceRosterPair(geoFenceProvider.get(),rosterProvider.get());
    }
}
