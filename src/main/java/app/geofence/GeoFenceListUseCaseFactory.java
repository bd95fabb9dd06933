/*
 * Injection factory for GeoFenceListUseCase. get() pulls the repository and the scheduler provider
 * from the stored providers and returns a newly constructed use case each time.
 */
package app.geofence;

import app.clock.repository.GeoFenceRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoFenceListUseCaseFactory implements Factory<GeoFenceListUseCase> {
    private final Provider<GeoFenceRepository> geoFenceRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public GeoFenceListUseCaseFactory(Provider<GeoFenceRepository> geoFenceRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.geoFenceRepositoryProvider = geoFenceRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Static counterpart of the constructor, with no other effect.
     */
    public static GeoFenceListUseCaseFactory create(Provider<GeoFenceRepository> geoFenceRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new GeoFenceListUseCaseFactory(geoFenceRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public GeoFenceListUseCase get() {
        // This class has no newInstance method, so it offers callers outside the package no way to
        // construct the use case directly.
        return new GeoFenceListUseCase(geoFenceRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
