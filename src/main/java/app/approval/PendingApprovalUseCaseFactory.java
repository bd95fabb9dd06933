package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for PendingApprovalUseCase, backed by the approval repository and a scheduler provider.
 */
public final class PendingApprovalUseCaseFactory implements d_2<PendingApprovalUseCase> {
    private final a<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public PendingApprovalUseCaseFactory(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static PendingApprovalUseCaseFactory create(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new PendingApprovalUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public PendingApprovalUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new PendingApprovalUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
