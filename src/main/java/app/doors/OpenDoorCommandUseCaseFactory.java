/*
 * Dagger factory that builds OpenDoorCommandUseCase instances from two providers, one for the
 * scheduler provider and one for the door repository.
 */
package app.doors;

import app.clock.repository.OpenDoorRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenDoorCommandUseCaseFactory implements Factory<OpenDoorCommandUseCase> {
    private final Provider<SchedulerProvider> executorProvider;
    private final Provider<OpenDoorRepository> apiProvider;

    public OpenDoorCommandUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<OpenDoorRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public OpenDoorCommandUseCase get() {
        // Each call asks both providers again and constructs a new use case, so this factory keeps
        // no instance of its own; argument order must match the use case constructor, executor
        // first.
        return new OpenDoorCommandUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static shortcut that does the same as the constructor.
     */
    public static OpenDoorCommandUseCaseFactory create(Provider<SchedulerProvider> executorProvider,
                                                       Provider<OpenDoorRepository> apiProvider) {
        return new OpenDoorCommandUseCaseFactory(executorProvider, apiProvider);
    }

}
