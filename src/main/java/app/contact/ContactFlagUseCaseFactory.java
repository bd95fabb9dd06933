/*
 * Dagger Factory for ContactFlagUseCase. get() takes a SchedulerProvider and a ContactRepository
 * from its providers and constructs a new use case each time it is called.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactFlagUseCaseFactory implements Factory<ContactFlagUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public ContactFlagUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Scheduler provider first, repository provider second, the order the use case constructor
     * takes.
     */
    public static ContactFlagUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new ContactFlagUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public ContactFlagUseCase get() {
        // Returns a newly constructed use case on every call, so callers never receive a shared
        // instance from this factory.
        return new ContactFlagUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
