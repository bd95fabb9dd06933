package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for LeaveActionHistoryUseCase, backed by the approval repository and a scheduler
 * provider.
 */
public final class LeaveActionHistoryUseCaseFactory implements d_2<LeaveActionHistoryUseCase> {
    private final a<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public LeaveActionHistoryUseCaseFactory(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static LeaveActionHistoryUseCaseFactory create(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new LeaveActionHistoryUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveActionHistoryUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new LeaveActionHistoryUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
