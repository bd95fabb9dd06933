/*
 * Injection factory for PendingApprovalUseCase. Both providers are kept from construction, and
 * get() resolves them anew on every call to build a separate use case instance.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingApprovalUseCaseFactory implements Factory<PendingApprovalUseCase> {
    private final Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public PendingApprovalUseCaseFactory(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Static wrapper around the constructor that stores the providers without using them.
     */
    public static PendingApprovalUseCaseFactory create(Provider<LeaveApprovalRepository> leaveApprovalRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new PendingApprovalUseCaseFactory(leaveApprovalRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public PendingApprovalUseCase get() {
        // The order, repository then scheduler provider, matches the use case constructor;
        // swapping them would not compile, since the types differ.
        return new PendingApprovalUseCase(leaveApprovalRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
