/*
 * Dagger Factory for RecentContactsUseCase. It holds a repository provider and a scheduler
 * provider, and each get() builds a new use case from the values they return.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentContactsUseCaseFactory implements Factory<RecentContactsUseCase> {
    private final Provider<ContactRepository> repositoryProvider;

    private final Provider<SchedulerProvider> threadExecutorProvider;

    public RecentContactsUseCaseFactory(Provider<ContactRepository> repositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Repository provider comes first and scheduler provider second, following the use case's own
     * constructor order.
     */
    public static RecentContactsUseCaseFactory create(Provider<ContactRepository> repositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new RecentContactsUseCaseFactory(repositoryProvider, threadExecutorProvider);
    }

    @Override
    public RecentContactsUseCase get() {
        // Same-package access lets this call the protected constructor, and a distinct instance is
        // returned on each invocation.
        return new RecentContactsUseCase(repositoryProvider.get(), threadExecutorProvider.get());
    }
}
