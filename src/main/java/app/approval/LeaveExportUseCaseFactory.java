package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for LeaveExportUseCase, backed by the approval repository and a scheduler provider.
 */
public final class LeaveExportUseCaseFactory implements d_2<LeaveExportUseCase> {
    private final a<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public LeaveExportUseCaseFactory(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static LeaveExportUseCaseFactory create(a<LeaveApprovalRepository> leaveApprovalRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new LeaveExportUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveExportUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new LeaveExportUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
