/*
 * Creates LeaveApprovalDetailUseCase instances for dependency injection. The repository and
 * scheduler providers are stored at construction and only queried inside get(), which constructs a
 * fresh use case on every call.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveApprovalDetailUseCaseFactory implements Factory<LeaveApprovalDetailUseCase> {

    private final Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public LeaveApprovalDetailUseCaseFactory(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Static equivalent of the constructor; it resolves nothing and only stores the providers.
     */
    public static LeaveApprovalDetailUseCaseFactory create(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new LeaveApprovalDetailUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveApprovalDetailUseCase get() {
        // Repository goes first and scheduler provider second, matching the package-private use
        // case constructor.
        return new LeaveApprovalDetailUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
