/*
 * Supplies ShiftUseCase objects for dependency injection, pairing a TimeClockRepository provider
 * with a SchedulerProvider provider.
 */
package app.timeclock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftUseCaseFactory implements Factory<ShiftUseCase> {

    private final Provider<TimeClockRepository> repositoryProvider;
    private final Provider<SchedulerProvider> dbProvider;

    public ShiftUseCaseFactory(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    public static ShiftUseCaseFactory create(Provider<TimeClockRepository> repositoryProvider, Provider<SchedulerProvider> dbProvider) {
        return new ShiftUseCaseFactory(repositoryProvider, dbProvider);
    }


    @Override
    public ShiftUseCase get() {
        // Same-package access lets this call the package-private constructor. A new ShiftUseCase
        // is built on every call, so no use case state carries over between callers.
        return new ShiftUseCase(repositoryProvider.get(), dbProvider.get());
    }
}
