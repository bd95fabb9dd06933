/*
 * Dagger Factory for FavouriteContactsUseCase. It keeps one provider for the scheduler and one for
 * the repository, and get() combines a value from each into a new use case.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavouriteContactsUseCaseFactory implements Factory<FavouriteContactsUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public FavouriteContactsUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Argument order is scheduler provider then repository provider, as the use case constructor
     * expects.
     */
    public static FavouriteContactsUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new FavouriteContactsUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public FavouriteContactsUseCase get() {
        // Nothing is cached, so each call returns a freshly constructed FavouriteContactsUseCase
        // built from values just drawn from the providers.
        return new FavouriteContactsUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
