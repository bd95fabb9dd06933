/*
 * Dagger Factory for ClockDataGroupUseCase. It stores a scheduler provider and a ClockRepository
 * provider, and each get() builds a new use case from their current values.
 */
package app.shift;

import app.clock.repository.ClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockDataGroupUseCaseFactory implements Factory<ClockDataGroupUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ClockRepository> repositoryProvider;

    public ClockDataGroupUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ClockRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Takes the scheduler provider first and the repository provider second, matching
     * ClockDataGroupUseCase's constructor.
     */
    public static ClockDataGroupUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ClockRepository> repositoryProvider) {
        return new ClockDataGroupUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public ClockDataGroupUseCase get() {
        // A separate ClockDataGroupUseCase is produced on every call, with both providers queried
        // each time.
        return new ClockDataGroupUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
