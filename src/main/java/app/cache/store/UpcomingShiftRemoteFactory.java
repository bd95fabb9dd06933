/*
 * Dagger factory that builds a new UpcomingShiftRemote from the provider's UpcomingShiftQueryApi
 * on each get(). It can call the constructor directly because it shares the package with the
 * package-private class.
 */
package app.cache.store;

import app.domain.UpcomingShiftQueryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpcomingShiftRemoteFactory implements Factory<UpcomingShiftRemote> {
    private final Provider<UpcomingShiftQueryApi> provider;

    public UpcomingShiftRemoteFactory(Provider<UpcomingShiftQueryApi> provider) {
        this.provider = provider;
    }

    public static UpcomingShiftRemoteFactory create(Provider<UpcomingShiftQueryApi> provider) {
        return new UpcomingShiftRemoteFactory(provider);
    }

    @Override
    public UpcomingShiftRemote get() {
        return new UpcomingShiftRemote(provider.get());
    }
}
