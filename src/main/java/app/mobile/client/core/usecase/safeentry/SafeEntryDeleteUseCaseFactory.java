/*
 * Creates SafeEntryDeleteUseCase objects for dependency injection. It holds two providers and
 * combines one value from each whenever get is called.
 */
package app.mobile.client.core.usecase.safeentry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeEntryDeleteUseCaseFactory implements Factory<SafeEntryDeleteUseCase> {

    /**
     * Supplies the repository; the dbProvider field below supplies the SchedulerProvider.
     */
    private final Provider<SafeEntryRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public SafeEntryDeleteUseCaseFactory(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static SafeEntryDeleteUseCaseFactory create(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new SafeEntryDeleteUseCaseFactory(repositoryProvider, dbProvider);
    }


    @Override
    public SafeEntryDeleteUseCase get() {
        // Each call reads both providers again and returns a new use case, so no use case instance
        // is shared through this factory.
        return new SafeEntryDeleteUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
