package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for LeaveDetailUseCase, holding one repository provider and one scheduler provider.
 */
public final class LeaveDetailUseCaseFactory implements d_2<LeaveDetailUseCase> {
    private final a<LeaveRepository> leaveRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public LeaveDetailUseCaseFactory(a<LeaveRepository> leaveRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static LeaveDetailUseCaseFactory create(a<LeaveRepository> leaveRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new LeaveDetailUseCaseFactory(leaveRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveDetailUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new LeaveDetailUseCase(leaveRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
