package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for LeaveHistoryUseCase, backed by the approval repository and a scheduler provider.
 */
public final class LeaveHistoryUseCaseFactory implements d_2<LeaveHistoryUseCase> {
    private final a<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public LeaveHistoryUseCaseFactory(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static LeaveHistoryUseCaseFactory create(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new LeaveHistoryUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveHistoryUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new LeaveHistoryUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
