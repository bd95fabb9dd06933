/*
 * Provides TimeClockLastActionUseCase instances for dependency injection. get builds them from the
 * stored providers, and newInstance builds them from values that are already in hand.
 */
package app.timeclock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeClockLastActionUseCaseFactory implements Factory<TimeClockLastActionUseCase> {

    private final Provider<TimeClockRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public TimeClockLastActionUseCaseFactory(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static TimeClockLastActionUseCaseFactory create(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new TimeClockLastActionUseCaseFactory(repositoryProvider, dbProvider);
    }

    /**
     * Skips the providers and builds the use case directly from the given objects. It still
     * returns a new instance on every call.
     */
    public static TimeClockLastActionUseCase newInstance(TimeClockRepository repository, SchedulerProvider scheduler) {
        return new TimeClockLastActionUseCase(repository, scheduler);
    }

    @Override
    public TimeClockLastActionUseCase get() {
        // Same construction as newInstance, but with values freshly pulled from repositoryProvider
        // and dbProvider on every call.
        return new TimeClockLastActionUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
