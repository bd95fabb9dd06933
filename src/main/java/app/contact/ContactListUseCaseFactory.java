package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new ContactListUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class ContactListUseCaseFactory implements d_2<ContactListUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public ContactListUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContactListUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new ContactListUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call and returns a fresh instance each time.
     */
    @Override
    public ContactListUseCase get() {
        return new ContactListUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
