package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for LeaveExpiryUseCase, holding one repository provider and one scheduler provider.
 */
public final class LeaveExpiryUseCaseFactory implements d_2<LeaveExpiryUseCase> {
    private final a<LeaveRepository> leaveRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public LeaveExpiryUseCaseFactory(a<LeaveRepository> leaveRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static LeaveExpiryUseCaseFactory create(a<LeaveRepository> leaveRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new LeaveExpiryUseCaseFactory(leaveRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveExpiryUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new LeaveExpiryUseCase(leaveRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
