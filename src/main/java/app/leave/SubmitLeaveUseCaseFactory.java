/*
 * Injection factory that builds a new SubmitLeaveUseCase on every get(), using the current values
 * of its leave repository and scheduler providers.
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitLeaveUseCaseFactory implements Factory<SubmitLeaveUseCase> {

    private final Provider<LeaveRepository> leaveRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public SubmitLeaveUseCaseFactory(Provider<LeaveRepository> leaveRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Static wrapper over the constructor; it stores the providers without reading them.
     */
    public static SubmitLeaveUseCaseFactory create(Provider<LeaveRepository> leaveRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new SubmitLeaveUseCaseFactory(leaveRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public SubmitLeaveUseCase get() {
        // Repository then scheduler provider, the order the package-private use case constructor
        // requires.
        return new SubmitLeaveUseCase(leaveRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
