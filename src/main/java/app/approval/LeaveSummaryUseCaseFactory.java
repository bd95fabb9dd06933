package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for LeaveSummaryUseCase, backed by the approval repository and a scheduler provider.
 */
public final class LeaveSummaryUseCaseFactory implements d_2<LeaveSummaryUseCase> {
    private final a<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public LeaveSummaryUseCaseFactory(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static LeaveSummaryUseCaseFactory create(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new LeaveSummaryUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveSummaryUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new LeaveSummaryUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
