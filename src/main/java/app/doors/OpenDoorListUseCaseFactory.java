/*
 * Dagger factory for OpenDoorListUseCase that pulls a scheduler provider and a door repository
 * from its two providers.
 */
package app.doors;

import app.clock.repository.OpenDoorRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenDoorListUseCaseFactory implements Factory<OpenDoorListUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<OpenDoorRepository> apiProvider;

    public OpenDoorListUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<OpenDoorRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public OpenDoorListUseCase get() {
        // Every get() calls both providers anew and builds a fresh use case; the executor goes
        // first because the constructor takes it first.
        return new OpenDoorListUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static OpenDoorListUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<OpenDoorRepository> apiProvider) {
        return new OpenDoorListUseCaseFactory(executorProvider, apiProvider);
    }

}
