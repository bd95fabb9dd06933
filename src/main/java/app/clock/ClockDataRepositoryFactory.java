/*
 * Dagger factory that builds a ClockDataRepository from three providers. Each get() asks every
 * provider for an instance at that moment and constructs a new repository, so this factory caches
 * nothing.
 */
package app.clock;

import app.api.TimeClockApi;
import app.data.mapper3.ClockDataGroupMapper;
import app.data.mapper3.ServerLogClockDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockDataRepositoryFactory implements Factory<ClockDataRepository> {
    private final Provider<TimeClockApi> remoteProvider;
    private final Provider<ClockDataGroupMapper> groupMapperProvider;
    private final Provider<ServerLogClockDataMapper> logMapperProvider;

    public ClockDataRepositoryFactory(Provider<TimeClockApi> remoteProvider, Provider<ClockDataGroupMapper> groupMapperProvider, Provider<ServerLogClockDataMapper> logMapperProvider) {
        this.remoteProvider = remoteProvider;
        this.groupMapperProvider = groupMapperProvider;
        this.logMapperProvider = logMapperProvider;
    }

    /**
     * Static helper that wraps the three providers in a new factory, the same as calling the
     * constructor.
     */
    public static ClockDataRepositoryFactory create(Provider<TimeClockApi> remoteProvider, Provider<ClockDataGroupMapper> groupMapperProvider, Provider<ServerLogClockDataMapper> logMapperProvider) {
        return new ClockDataRepositoryFactory(remoteProvider, groupMapperProvider, logMapperProvider);
    }

    @Override
    public ClockDataRepository get() {
        // The arguments follow the ClockDataRepository constructor order: remote, group mapper,
        // log mapper.
        return new ClockDataRepository(remoteProvider.get(), groupMapperProvider.get(), logMapperProvider.get());
    }
}
