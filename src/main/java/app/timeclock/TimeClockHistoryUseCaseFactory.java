/*
 * Builds TimeClockHistoryUseCase instances for dependency injection from a repository provider and
 * a scheduler provider.
 */
package app.timeclock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeClockHistoryUseCaseFactory implements Factory<TimeClockHistoryUseCase> {

    private final Provider<TimeClockRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public TimeClockHistoryUseCaseFactory(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static TimeClockHistoryUseCaseFactory create(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new TimeClockHistoryUseCaseFactory(repositoryProvider, dbProvider);
    }


    @Override
    public TimeClockHistoryUseCase get() {
        // Each call fetches both dependencies from their providers and constructs a new use case.
        // It uses the package-private constructor, which this factory can reach because it shares
        // the package.
        return new TimeClockHistoryUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
