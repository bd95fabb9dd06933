/*
 * Builds LeaveSummaryUseCase for dependency injection. It stores a repository provider and a
 * scheduler provider and, on each get(), constructs a new use case from their current values.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveSummaryUseCaseFactory implements Factory<LeaveSummaryUseCase> {
    private final Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public LeaveSummaryUseCaseFactory(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Gives the same result as the public constructor; no provider is read at this point.
     */
    public static LeaveSummaryUseCaseFactory create(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new LeaveSummaryUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveSummaryUseCase get() {
        // Repository then scheduler provider, matching the use case's package-private constructor.
        return new LeaveSummaryUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
