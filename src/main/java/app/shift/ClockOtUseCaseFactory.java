/*
 * Dagger Factory for ClockOtUseCase. get() draws a SchedulerProvider and a ClockOtRepository from
 * the stored providers and constructs a new use case on each call.
 */
package app.shift;

import app.clock.repository.ClockOtRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockOtUseCaseFactory implements Factory<ClockOtUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ClockOtRepository> repositoryProvider;

    public ClockOtUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ClockOtRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Scheduler provider first, repository provider second, as ClockOtUseCase's constructor
     * expects.
     */
    public static ClockOtUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ClockOtRepository> repositoryProvider) {
        return new ClockOtUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public ClockOtUseCase get() {
        // Nothing is cached, so every call returns a distinct ClockOtUseCase.
        return new ClockOtUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
