package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new ContactSearchUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class ContactSearchUseCaseFactory implements d_2<ContactSearchUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public ContactSearchUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContactSearchUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new ContactSearchUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call, so no instance is shared between callers.
     */
    @Override
    public ContactSearchUseCase get() {
        return new ContactSearchUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
