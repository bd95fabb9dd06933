package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new ContactFlagUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class ContactFlagUseCaseFactory implements d_2<ContactFlagUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public ContactFlagUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContactFlagUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new ContactFlagUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call and returns a fresh instance each time.
     */
    @Override
    public ContactFlagUseCase get() {
        return new ContactFlagUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
