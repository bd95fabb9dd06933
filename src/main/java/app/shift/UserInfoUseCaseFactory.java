/*
 * Dagger Factory for UserInfoUseCase. get() takes a SchedulerProvider and a UserInfoRepository
 * from its two providers and constructs a new use case each time.
 */
package app.shift;

import app.clock.repository.UserInfoRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoUseCaseFactory implements Factory<UserInfoUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<UserInfoRepository> repositoryProvider;

    public UserInfoUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<UserInfoRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Scheduler provider first and repository provider second, the order UserInfoUseCase's
     * constructor takes.
     */
    public static UserInfoUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<UserInfoRepository> repositoryProvider) {
        return new UserInfoUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public UserInfoUseCase get() {
        // Each call constructs a separate UserInfoUseCase; no instance is kept in the factory.
        return new UserInfoUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
