/*
 * Dagger-style provider for LeaveActionHistoryUseCase. It holds providers for the repository and
 * the scheduler provider, and each get() call builds a new use case from whatever those providers
 * return at that moment.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveActionHistoryUseCaseFactory implements Factory<LeaveActionHistoryUseCase> {
    private final Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public LeaveActionHistoryUseCaseFactory(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Static entry point that only wraps the two providers; nothing is resolved until get() runs.
     */
    public static LeaveActionHistoryUseCaseFactory create(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new LeaveActionHistoryUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveActionHistoryUseCase get() {
        // Argument order must match the use case constructor: repository first, then scheduler
        // provider.
        return new LeaveActionHistoryUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
