package app.geofence;

import app.clock.repository.GeoFenceRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for GeoFenceListUseCase. It takes the repository first and the scheduler second,
 * matching the constructor.
 */
public final class GeoFenceListUseCaseFactory implements d_2<GeoFenceListUseCase> {
    private final a<GeoFenceRepository> geoFenceRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public GeoFenceListUseCaseFactory(a<GeoFenceRepository> geoFenceRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.geoFenceRepositoryProvider = geoFenceRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static GeoFenceListUseCaseFactory create(a<GeoFenceRepository> geoFenceRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new GeoFenceListUseCaseFactory(geoFenceRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public GeoFenceListUseCase get() {
        // A new use case is built on every call, so instances are never shared between callers.
        return new GeoFenceListUseCase(geoFenceRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
