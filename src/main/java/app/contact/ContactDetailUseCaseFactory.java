/*
 * Dagger Factory for ContactDetailUseCase. It stores a repository provider and a scheduler
 * provider, and each get() builds a fresh use case from one value of each.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactDetailUseCaseFactory implements Factory<ContactDetailUseCase> {
    private final Provider<ContactRepository> repositoryProvider;

    private final Provider<SchedulerProvider> threadExecutorProvider;

    public ContactDetailUseCaseFactory(Provider<ContactRepository> repositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Repository provider first, scheduler provider second, unlike most factories in app.contact
     * but matching this use case's constructor.
     */
    public static ContactDetailUseCaseFactory create(Provider<ContactRepository> repositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new ContactDetailUseCaseFactory(repositoryProvider, threadExecutorProvider);
    }

    @Override
    public ContactDetailUseCase get() {
        // Can call the protected constructor because it lives in the same package; no instance is
        // reused between calls.
        return new ContactDetailUseCase(repositoryProvider.get(), threadExecutorProvider.get());
    }
}
