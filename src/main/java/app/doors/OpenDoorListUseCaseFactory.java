package app.doors;

import app.clock.repository.OpenDoorRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that builds a new OpenDoorListUseCase on each get() call, so instances are never cached
 * or shared.
 */
public final class OpenDoorListUseCaseFactory implements d_2<OpenDoorListUseCase> {
    private final a<SchedulerProvider> executorProvider;

    private final a<OpenDoorRepository> apiProvider;

    public OpenDoorListUseCaseFactory(a<SchedulerProvider> executorProvider, a<OpenDoorRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public OpenDoorListUseCase get() {
        // Both providers are read on every call, so each use case receives whatever instances they
        // return at that moment.
        return new OpenDoorListUseCase(executorProvider.get(), apiProvider.get());
    }

    public static OpenDoorListUseCaseFactory create(a<SchedulerProvider> executorProvider, a<OpenDoorRepository> apiProvider) {
        return new OpenDoorListUseCaseFactory(executorProvider, apiProvider);
    }

}
