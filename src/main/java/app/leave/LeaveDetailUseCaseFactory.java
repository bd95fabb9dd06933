/*
 * Creates LeaveDetailUseCase for injection from a leave repository provider and a scheduler
 * provider, building a new use case on each get().
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveDetailUseCaseFactory implements Factory<LeaveDetailUseCase> {
    private final Provider<LeaveRepository> leaveRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public LeaveDetailUseCaseFactory(Provider<LeaveRepository> leaveRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Stores the providers only; no dependency is resolved yet.
     */
    public static LeaveDetailUseCaseFactory create(Provider<LeaveRepository> leaveRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new LeaveDetailUseCaseFactory(leaveRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveDetailUseCase get() {
        // Repository first, scheduler provider second, as the use case constructor declares.
        return new LeaveDetailUseCase(leaveRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
