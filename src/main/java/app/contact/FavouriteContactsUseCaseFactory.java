package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new FavouriteContactsUseCase on each get(); the scheduler provider comes
 * first to match the constructor.
 */
public final class FavouriteContactsUseCaseFactory implements d_2<FavouriteContactsUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public FavouriteContactsUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static FavouriteContactsUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new FavouriteContactsUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call, so each caller gets its own separate instance.
     */
    @Override
    public FavouriteContactsUseCase get() {
        return new FavouriteContactsUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
