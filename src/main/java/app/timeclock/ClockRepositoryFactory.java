/*
 * Supplies ClockRepository use cases for dependency injection. Each one is built from a
 * TimeClockRepository provider and a SchedulerProvider provider.
 */
package app.timeclock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockRepositoryFactory implements Factory<ClockRepository> {

    private final Provider<TimeClockRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public ClockRepositoryFactory(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static ClockRepositoryFactory create(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new ClockRepositoryFactory(repositoryProvider, dbProvider);
    }


    @Override
    public ClockRepository get() {
        // ClockRepository's constructor is package-private, so code outside the package reaches it
        // through this factory. Every call returns a new instance.
        return new ClockRepository(repositoryProvider.get(), dbProvider.get());
    }
}
