package app.geofence;

import app.clock.repository.GeoFenceRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that builds GeoFenceInfoUseCase from two injected providers.
 */
public final class GeoFenceInfoUseCaseFactory implements d_2<GeoFenceInfoUseCase> {
    private final a<GeoFenceRepository> geoFenceRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public GeoFenceInfoUseCaseFactory(a<GeoFenceRepository> geoFenceRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.geoFenceRepositoryProvider = geoFenceRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static GeoFenceInfoUseCaseFactory create(a<GeoFenceRepository> geoFenceRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new GeoFenceInfoUseCaseFactory(geoFenceRepositoryProvider, threadExecutorProvider);
    }

    /**
     * Static helper that builds an instance from ready dependencies, without going through the
     * providers.
     */
    public static GeoFenceInfoUseCase newInstance(GeoFenceRepository geoFenceRepository, SchedulerProvider schedulerProvider) {
        return new GeoFenceInfoUseCase(geoFenceRepository, schedulerProvider);
    }

    @Override
    public GeoFenceInfoUseCase get() {
        // Each call builds a new use case and asks both providers for their current values.
        return new GeoFenceInfoUseCase(geoFenceRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
