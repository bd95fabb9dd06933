/*
 * Dagger factory that builds a new RosterRepository from its remote and mapper providers on each
 * get(); it caches nothing.
 */
package app.clock;

import app.api.RosterApi;
import app.data.mapper3.RosterMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RosterRepositoryFactory implements Factory<RosterRepository> {
    private final Provider<RosterApi> remoteProvider;
    private final Provider<RosterMapper> mapperProvider;

    public RosterRepositoryFactory(Provider<RosterApi> remoteProvider, Provider<RosterMapper> mapperProvider) {
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RosterRepositoryFactory create(Provider<RosterApi> remoteProvider, Provider<RosterMapper> mapperProvider) {
        return new RosterRepositoryFactory(remoteProvider, mapperProvider);
    }

    @Override
    public RosterRepository get() {
        // Remote before mapper, matching the RosterRepository constructor.
        return new RosterRepository(remoteProvider.get(), mapperProvider.get());
    }
}
