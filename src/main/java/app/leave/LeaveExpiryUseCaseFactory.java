/*
 * Injection factory that turns a leave repository provider and a scheduler provider into a new
 * LeaveExpiryUseCase on every get() call.
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveExpiryUseCaseFactory implements Factory<LeaveExpiryUseCase> {
    private final Provider<LeaveRepository> leaveRepositoryProvider;
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public LeaveExpiryUseCaseFactory(Provider<LeaveRepository> leaveRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Static form of the constructor; it only keeps the providers.
     */
    public static LeaveExpiryUseCaseFactory create(Provider<LeaveRepository> leaveRepositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new LeaveExpiryUseCaseFactory(leaveRepositoryProvider, threadExecutorProvider);
    }

    @Override
    public LeaveExpiryUseCase get() {
        // Both providers are queried here, at each call, not when the factory is made.
        return new LeaveExpiryUseCase(leaveRepositoryProvider.get(), threadExecutorProvider.get());
    }
}
