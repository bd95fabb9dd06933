/*
 * Produces SafeEntryFetchUseCase instances for dependency injection. It uses a repository provider
 * and a scheduler provider, stored by the constructor or by the static create.
 */
package app.mobile.client.core.usecase.safeentry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeEntryFetchUseCaseFactory implements Factory<SafeEntryFetchUseCase> {

    private final Provider<SafeEntryRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public SafeEntryFetchUseCaseFactory(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static SafeEntryFetchUseCaseFactory create(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new SafeEntryFetchUseCaseFactory(repositoryProvider, dbProvider);
    }

    @Override
    public SafeEntryFetchUseCase get() {
        // This call compiles because the factory is in the same package as the protected
        // constructor. Each call builds a new use case from fresh provider values, repository
        // first.
        return new SafeEntryFetchUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
