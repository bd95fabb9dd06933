package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new ContactDetailUseCase on each get(); the repository provider comes
 * first to match its constructor.
 */
public final class ContactDetailUseCaseFactory implements d_2<ContactDetailUseCase> {
    private final a<ContactRepository> repositoryProvider;

    private final a<SchedulerProvider> threadExecutorProvider;

    public ContactDetailUseCaseFactory(a<ContactRepository> repositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static ContactDetailUseCaseFactory create(a<ContactRepository> repositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new ContactDetailUseCaseFactory(repositoryProvider, threadExecutorProvider);
    }

    /**
     * The argument order here must follow the repository-first constructor.
     */
    @Override
    public ContactDetailUseCase get() {
        return new ContactDetailUseCase(repositoryProvider.get(), threadExecutorProvider.get());
    }
}
