/*
 * Supplies LeaveExportUseCase objects to the injection graph. Each get() asks both stored
 * providers for their current value and constructs a new use case, so no instance is cached here.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveExportUseCaseFactory implements Factory<LeaveExportUseCase> {
    private final Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public LeaveExportUseCaseFactory(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Only wraps the providers; calling it touches neither the repository nor the scheduler.
     */
    public static LeaveExportUseCaseFactory create(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new LeaveExportUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveExportUseCase get() {
        // The order is repository, then scheduler provider, as the use case constructor expects.
        return new LeaveExportUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
