package app.clock;

import app.api.RosterApi;
import app.data.mapper3.RosterMapper;
import f.b.d_2;
import i.a.a;

/**
 * Each get() returns a new RosterRepository.
 */
public final class RosterRepositoryFactory implements d_2<RosterRepository> {
    private final a<RosterApi> remoteProvider;
    private final a<RosterMapper> mapperProvider;

    public RosterRepositoryFactory(a<RosterApi> remoteProvider, a<RosterMapper> mapperProvider) {
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RosterRepositoryFactory create(a<RosterApi> remoteProvider, a<RosterMapper> mapperProvider) {
        return new RosterRepositoryFactory(remoteProvider, mapperProvider);
    }

    @Override
    public RosterRepository get() {
        return new RosterRepository(remoteProvider.get(), mapperProvider.get());
    }
}
