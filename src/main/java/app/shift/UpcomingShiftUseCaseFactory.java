package app.shift;

import app.clock.repository.UpcomingShiftRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new UpcomingShiftUseCase on each get(); the scheduler provider is passed
 * first, as the constructor expects.
 */
public final class UpcomingShiftUseCaseFactory implements d_2<UpcomingShiftUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<UpcomingShiftRepository> repositoryProvider;

    public UpcomingShiftUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<UpcomingShiftRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpcomingShiftUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<UpcomingShiftRepository> repositoryProvider) {
        return new UpcomingShiftUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call, so each caller gets its own use case instance.
     */
    @Override
    public UpcomingShiftUseCase get() {
        return new UpcomingShiftUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
