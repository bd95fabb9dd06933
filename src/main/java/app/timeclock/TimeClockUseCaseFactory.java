/*
 * Supplies TimeClockUseCase objects for dependency injection by holding a repository provider and
 * a scheduler provider.
 */
package app.timeclock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeClockUseCaseFactory implements Factory<TimeClockUseCase> {

    private final Provider<TimeClockRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public TimeClockUseCaseFactory(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static TimeClockUseCaseFactory create(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new TimeClockUseCaseFactory(repositoryProvider, dbProvider);
    }


    @Override
    public TimeClockUseCase get() {
        // Calls the package-private constructor, which is reachable because this factory shares
        // the package. Every call builds a new use case from freshly fetched provider values.
        return new TimeClockUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
