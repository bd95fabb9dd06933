/*
 * Injection factory for LeaveHistoryUseCase. Providers for the leave approval repository and the
 * scheduler provider are captured once, and get() builds a new use case from their values on each
 * call.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveHistoryUseCaseFactory implements Factory<LeaveHistoryUseCase> {
    private final Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public LeaveHistoryUseCaseFactory(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Static shortcut for the constructor; it neither validates nor resolves the providers.
     */
    public static LeaveHistoryUseCaseFactory create(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new LeaveHistoryUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveHistoryUseCase get() {
        // No null check happens here; whatever each provider returns goes straight into the use
        // case constructor.
        return new LeaveHistoryUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
