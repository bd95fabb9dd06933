/*
 * Dagger Factory for UpcomingShiftUseCase. It keeps a scheduler provider and an
 * UpcomingShiftRepository provider, and each get() constructs a fresh use case from one value of
 * each.
 */
package app.shift;

import app.clock.repository.UpcomingShiftRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpcomingShiftUseCaseFactory implements Factory<UpcomingShiftUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<UpcomingShiftRepository> repositoryProvider;

    public UpcomingShiftUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<UpcomingShiftRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The scheduler provider comes first and the repository provider second, matching
     * UpcomingShiftUseCase's constructor order.
     */
    public static UpcomingShiftUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<UpcomingShiftRepository> repositoryProvider) {
        return new UpcomingShiftUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public UpcomingShiftUseCase get() {
        // Queries both providers and builds a new UpcomingShiftUseCase on every invocation.
        return new UpcomingShiftUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
