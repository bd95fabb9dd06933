package app.shift;

import app.clock.repository.ClockRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new ClockDataGroupUseCase on each get(); the scheduler provider comes
 * first to match the constructor.
 */
public final class ClockDataGroupUseCaseFactory implements d_2<ClockDataGroupUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ClockRepository> repositoryProvider;

    public ClockDataGroupUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ClockRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ClockDataGroupUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ClockRepository> repositoryProvider) {
        return new ClockDataGroupUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call and returns a fresh instance each time.
     */
    @Override
    public ClockDataGroupUseCase get() {
        return new ClockDataGroupUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
