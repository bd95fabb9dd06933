package app.shift;

import app.clock.repository.UserInfoRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new UserProfileUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class UserProfileUseCaseFactory implements d_2<UserProfileUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<UserInfoRepository> repositoryProvider;

    public UserProfileUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<UserInfoRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserProfileUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<UserInfoRepository> repositoryProvider) {
        return new UserProfileUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call and returns a fresh instance each time.
     */
    @Override
    public UserProfileUseCase get() {
        return new UserProfileUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
