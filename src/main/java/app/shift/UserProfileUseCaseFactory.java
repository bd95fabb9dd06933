/*
 * Dagger Factory for UserProfileUseCase. It holds a scheduler provider and a UserInfoRepository
 * provider, and each get() builds a new use case from one value of each.
 */
package app.shift;

import app.clock.repository.UserInfoRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserProfileUseCaseFactory implements Factory<UserProfileUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<UserInfoRepository> repositoryProvider;

    public UserProfileUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<UserInfoRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Takes the scheduler provider and then the repository provider, matching UserProfileUseCase's
     * constructor.
     */
    public static UserProfileUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<UserInfoRepository> repositoryProvider) {
        return new UserProfileUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public UserProfileUseCase get() {
        // A fresh UserProfileUseCase is returned on every call, built from whatever the two
        // providers currently supply.
        return new UserProfileUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
