/*
 * Injection factory for LeaveTypeDetailUseCase. It keeps the scheduler provider's provider first
 * and the repository provider second, mirroring the use case constructor, and each get() builds a
 * new instance.
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveTypeDetailUseCaseFactory implements Factory<LeaveTypeDetailUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;
    private final Provider<LeaveRepository> leaveRepositoryProvider;

    public LeaveTypeDetailUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<LeaveRepository> leaveRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.leaveRepositoryProvider = leaveRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor, with the same scheduler-then-repository order.
     */
    public static LeaveTypeDetailUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<LeaveRepository> leaveRepositoryProvider) {
        return new LeaveTypeDetailUseCaseFactory(threadExecutorProvider, leaveRepositoryProvider);
    }

    @Override
    public LeaveTypeDetailUseCase get() {
        // The use case constructor expects the scheduler first; reversing these arguments would
        // fail to compile.
        return new LeaveTypeDetailUseCase(threadExecutorProvider.get(), leaveRepositoryProvider.get());
    }
}
