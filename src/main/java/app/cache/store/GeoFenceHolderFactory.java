/*
 * Dagger factory whose get() wraps the GeoFenceApi from its provider in a new RosterHolder.
 * RosterHolder forwards geofence load, save and clear calls to that api.
 */
package app.cache.store;

import app.domain.GeoFenceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoFenceHolderFactory implements Factory<RosterHolder> {
    private final Provider<GeoFenceApi> provider;

    public GeoFenceHolderFactory(Provider<GeoFenceApi> provider) {
        this.provider = provider;
    }

    public static GeoFenceHolderFactory create(Provider<GeoFenceApi> provider) {
        return new GeoFenceHolderFactory(provider);
    }

    @Override
    public RosterHolder get() {
        return new RosterHolder(provider.get());
    }
}
