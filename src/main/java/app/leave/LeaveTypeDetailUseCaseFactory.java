package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * This factory stores the scheduler provider before the repository provider, mirroring the
 * constructor's argument order.
 */
public final class LeaveTypeDetailUseCaseFactory implements d_2<LeaveTypeDetailUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;
    private final a<LeaveRepository> leaveRepositoryProvider;

    public LeaveTypeDetailUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<LeaveRepository> leaveRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.leaveRepositoryProvider = leaveRepositoryProvider;
    }

    public static LeaveTypeDetailUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<LeaveRepository> leaveRepositoryProvider) {
        return new LeaveTypeDetailUseCaseFactory(threadExecutorProvider, leaveRepositoryProvider);
    }

    @Override
    public LeaveTypeDetailUseCase get() {
        // The argument order must stay scheduler first, then repository, or the code will not
        // compile.
        return new LeaveTypeDetailUseCase(threadExecutorProvider.get(), leaveRepositoryProvider.get());
    }
}
