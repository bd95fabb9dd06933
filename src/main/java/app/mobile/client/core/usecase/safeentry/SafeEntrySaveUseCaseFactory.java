/*
 * Builds SafeEntrySaveUseCase objects for dependency injection. It stores a repository provider
 * and a scheduler provider, and get combines one value from each into a new use case.
 */
package app.mobile.client.core.usecase.safeentry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeEntrySaveUseCaseFactory implements Factory<SafeEntrySaveUseCase> {

    private final Provider<SafeEntryRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public SafeEntrySaveUseCaseFactory(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static SafeEntrySaveUseCaseFactory create(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new SafeEntrySaveUseCaseFactory(repositoryProvider, dbProvider);
    }


    @Override
    public SafeEntrySaveUseCase get() {
        // This can call the package-private constructor only because it shares the package. The
        // repository is passed first, then the scheduler taken from dbProvider.
        return new SafeEntrySaveUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
