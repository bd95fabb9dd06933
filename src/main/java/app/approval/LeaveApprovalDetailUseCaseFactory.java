package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for LeaveApprovalDetailUseCase, backed by the approval repository and a scheduler
 * provider.
 */
public final class LeaveApprovalDetailUseCaseFactory implements d_2<LeaveApprovalDetailUseCase> {

    private final a<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public LeaveApprovalDetailUseCaseFactory(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static LeaveApprovalDetailUseCaseFactory create(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new LeaveApprovalDetailUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveApprovalDetailUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new LeaveApprovalDetailUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
