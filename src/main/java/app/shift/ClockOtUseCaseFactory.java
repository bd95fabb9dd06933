package app.shift;

import app.clock.repository.ClockOtRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new ClockOtUseCase on each get(); the scheduler provider comes first to
 * match the constructor.
 */
public final class ClockOtUseCaseFactory implements d_2<ClockOtUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ClockOtRepository> repositoryProvider;

    public ClockOtUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ClockOtRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ClockOtUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ClockOtRepository> repositoryProvider) {
        return new ClockOtUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call, giving each caller a separate instance.
     */
    @Override
    public ClockOtUseCase get() {
        return new ClockOtUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
