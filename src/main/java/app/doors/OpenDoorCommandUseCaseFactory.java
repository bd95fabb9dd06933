package app.doors;

import app.clock.repository.OpenDoorRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that builds a new OpenDoorCommandUseCase on each get(); the scheduler provider comes
 * first, matching the use case constructor.
 */
public final class OpenDoorCommandUseCaseFactory implements d_2<OpenDoorCommandUseCase> {
    private final a<SchedulerProvider> executorProvider;
    private final a<OpenDoorRepository> apiProvider;

    public OpenDoorCommandUseCaseFactory(a<SchedulerProvider> executorProvider, a<OpenDoorRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public OpenDoorCommandUseCase get() {
        // Both providers are read on every call rather than once at construction.
        return new OpenDoorCommandUseCase(executorProvider.get(), apiProvider.get());
    }

    public static OpenDoorCommandUseCaseFactory create(a<SchedulerProvider> executorProvider,
                                                       a<OpenDoorRepository> apiProvider) {
        return new OpenDoorCommandUseCaseFactory(executorProvider, apiProvider);
    }

}
