/*
 * Creates RuleUseCase instances for dependency injection. It uses two providers held by the
 * constructor or by create.
 */
package app.timeclock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuleUseCaseFactory implements Factory<RuleUseCase> {

    private final Provider<TimeClockRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public RuleUseCaseFactory(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static RuleUseCaseFactory create(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new RuleUseCaseFactory(repositoryProvider, dbProvider);
    }


    @Override
    public RuleUseCase get() {
        // Each call reads both providers anew and returns a fresh RuleUseCase. The repository goes
        // first and the scheduler from dbProvider second.
        return new RuleUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
