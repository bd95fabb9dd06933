/*
 * Creates TimeClockListUseCase instances for dependency injection. get uses its two stored
 * providers, and newInstance uses objects the caller supplies.
 */
package app.timeclock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeClockListUseCaseFactory implements Factory<TimeClockListUseCase> {

    private final Provider<TimeClockRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public TimeClockListUseCaseFactory(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static TimeClockListUseCaseFactory create(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new TimeClockListUseCaseFactory(repositoryProvider, dbProvider);
    }

    /**
     * Lets callers build the use case from objects they already hold, bypassing the providers. The
     * constructor it calls is package-private.
     */
    public static TimeClockListUseCase newInstance(TimeClockRepository repository, SchedulerProvider scheduler) {
        return new TimeClockListUseCase(repository, scheduler);
    }

    @Override
    public TimeClockListUseCase get() {
        // Pulls new values from both providers and builds a fresh use case on every call, passing
        // the repository first.
        return new TimeClockListUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
