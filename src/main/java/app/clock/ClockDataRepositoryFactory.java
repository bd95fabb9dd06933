package app.clock;

import app.api.TimeClockApi;
import app.data.mapper3.ClockDataGroupMapper;
import app.data.mapper3.ServerLogClockDataMapper;
import f.b.d_2;
import i.a.a;

/**
 * Each get() builds a new repository, so instances are never shared through this factory.
 */
public final class ClockDataRepositoryFactory implements d_2<ClockDataRepository> {
    private final a<TimeClockApi> remoteProvider;
    private final a<ClockDataGroupMapper> groupMapperProvider;
    private final a<ServerLogClockDataMapper> logMapperProvider;

    public ClockDataRepositoryFactory(a<TimeClockApi> remoteProvider, a<ClockDataGroupMapper> groupMapperProvider, a<ServerLogClockDataMapper> logMapperProvider) {
        this.remoteProvider = remoteProvider;
        this.groupMapperProvider = groupMapperProvider;
        this.logMapperProvider = logMapperProvider;
    }

    public static ClockDataRepositoryFactory create(a<TimeClockApi> remoteProvider, a<ClockDataGroupMapper> groupMapperProvider, a<ServerLogClockDataMapper> logMapperProvider) {
        return new ClockDataRepositoryFactory(remoteProvider, groupMapperProvider, logMapperProvider);
    }

    @Override
    public ClockDataRepository get() {
        // Providers are asked on every call, so dependency scope is decided by each provider.
        return new ClockDataRepository(remoteProvider.get(), groupMapperProvider.get(), logMapperProvider.get());
    }
}
