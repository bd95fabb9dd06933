package app.shift;

import app.clock.repository.UserInfoRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new UserInfoUseCase on each get(); the scheduler provider comes first,
 * matching the constructor order.
 */
public final class UserInfoUseCaseFactory implements d_2<UserInfoUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<UserInfoRepository> repositoryProvider;

    public UserInfoUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<UserInfoRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserInfoUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<UserInfoRepository> repositoryProvider) {
        return new UserInfoUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Each call reads both providers again, so instances are not shared between callers here.
     */
    @Override
    public UserInfoUseCase get() {
        return new UserInfoUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
