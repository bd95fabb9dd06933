/*
 * Dagger Factory for ContactListUseCase. Two providers feed the constructor, and get() queries
 * both every time it builds a new use case.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactListUseCaseFactory implements Factory<ContactListUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public ContactListUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Accepts the scheduler provider and then the repository provider, the same order the use case
     * constructor uses.
     */
    public static ContactListUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new ContactListUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public ContactListUseCase get() {
        // Each call constructs a separate ContactListUseCase, and nothing is cached between calls.
        return new ContactListUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
