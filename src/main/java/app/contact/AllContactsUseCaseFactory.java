package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new AllContactsUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class AllContactsUseCaseFactory implements d_2<AllContactsUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public AllContactsUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AllContactsUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new AllContactsUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call, so each caller gets a separate instance.
     */
    @Override
    public AllContactsUseCase get() {
        return new AllContactsUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
