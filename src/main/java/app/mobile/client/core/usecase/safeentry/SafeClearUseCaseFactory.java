/*
 * Supplies SafeClearUseCase instances for dependency injection. The static create stores a
 * repository provider and a scheduler provider, and get pulls one value from each to build a new
 * use case.
 */
package app.mobile.client.core.usecase.safeentry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeClearUseCaseFactory implements Factory<SafeClearUseCase> {

    private final Provider<SafeEntryRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public SafeClearUseCaseFactory(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static SafeClearUseCaseFactory create(Provider<SafeEntryRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new SafeClearUseCaseFactory(repositoryProvider, dbProvider);
    }


    @Override
    public SafeClearUseCase get() {
        // The arguments go repository first, then scheduler, the reverse of RosterUseCaseFactory,
        // because that is the order SafeClearUseCase's constructor takes. The field dbProvider
        // supplies the SchedulerProvider.
        return new SafeClearUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
