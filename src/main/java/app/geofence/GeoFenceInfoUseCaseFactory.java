/*
 * Supplies GeoFenceInfoUseCase objects in two ways: through the injected providers via get(), or
 * directly from concrete dependencies via newInstance. In both paths each call constructs a new
 * use case, and nothing is cached.
 */
package app.geofence;

import app.clock.repository.GeoFenceRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoFenceInfoUseCaseFactory implements Factory<GeoFenceInfoUseCase> {
    private final Provider<GeoFenceRepository> geoFenceRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public GeoFenceInfoUseCaseFactory(Provider<GeoFenceRepository> geoFenceRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.geoFenceRepositoryProvider = geoFenceRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Only stores the two providers; they are not read until get() runs.
     */
    public static GeoFenceInfoUseCaseFactory create(Provider<GeoFenceRepository> geoFenceRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new GeoFenceInfoUseCaseFactory(geoFenceRepositoryProvider, threadExecutorProvider);
    }

    /**
     * Bypasses the providers and takes the repository and scheduler provider directly. It is
     * public, so callers outside app.geofence can use it to reach the package-private use case
     * constructor.
     */
    public static GeoFenceInfoUseCase newInstance(GeoFenceRepository geoFenceRepository, SchedulerProvider schedulerProvider) {
        return new GeoFenceInfoUseCase(geoFenceRepository, schedulerProvider);
    }

    @Override
    public GeoFenceInfoUseCase get() {
        return new GeoFenceInfoUseCase(geoFenceRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
