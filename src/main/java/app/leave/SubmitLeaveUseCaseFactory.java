package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory for SubmitLeaveUseCase, holding one repository provider and one scheduler provider.
 */
public final class SubmitLeaveUseCaseFactory implements d_2<SubmitLeaveUseCase> {

    private final a<LeaveRepository> leaveRepositoryProvider;
    private final a<SchedulerProvider> threadExecutorProvider;

    public SubmitLeaveUseCaseFactory(a<LeaveRepository> leaveRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static SubmitLeaveUseCaseFactory create(a<LeaveRepository> leaveRepositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new SubmitLeaveUseCaseFactory(leaveRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public SubmitLeaveUseCase get() {
        // Each call reads both providers and returns a new use case instance.
        return new SubmitLeaveUseCase(leaveRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
