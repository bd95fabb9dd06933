/*
 * Dagger Factory for ContactSearchUseCase. It stores a scheduler provider and a repository
 * provider, and get() builds a new use case from one value of each.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactSearchUseCaseFactory implements Factory<ContactSearchUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public ContactSearchUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Scheduler provider is the first argument and repository provider the second, matching the
     * use case constructor.
     */
    public static ContactSearchUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new ContactSearchUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public ContactSearchUseCase get() {
        // Queries the providers on every call, so repeated get() calls return distinct
        // ContactSearchUseCase objects.
        return new ContactSearchUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
