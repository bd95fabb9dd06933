/*
 * Builds RosterUseCase instances for dependency injection. create wraps the two providers, and
 * each get call asks both providers for a value and constructs a new RosterUseCase from them.
 */
package app.mobile.client.core.usecase.roster;

import app.clock.repository.RosterRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RosterUseCaseFactory implements Factory<RosterUseCase> {

    private final Provider<SchedulerProvider> cacheProvider;
    private final Provider<RosterRepository> repositoryProvider;

    public RosterUseCaseFactory(Provider<SchedulerProvider> cacheProvider, Provider<RosterRepository> repositoryProvider) {
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RosterUseCaseFactory create(Provider<SchedulerProvider> cacheProvider, Provider<RosterRepository> repositoryProvider) {
        return new RosterUseCaseFactory(cacheProvider, repositoryProvider);
    }


    @Override
    public RosterUseCase get() {
        // The scheduler comes first here to match the RosterUseCase constructor. A fresh use case
        // is returned on every call, and this class does no caching.
        return new RosterUseCase(cacheProvider.get(), repositoryProvider.get());
    }
}
