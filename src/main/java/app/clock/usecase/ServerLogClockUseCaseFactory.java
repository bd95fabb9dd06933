/*
 * Builds ServerLogClockUseCase instances for Dagger from a ClockRepository provider and a
 * SchedulerProvider provider. The constructor and create only store the two providers; nothing is
 * resolved until get().
 */
package app.clock.usecase;

import app.clock.repository.ClockRepository;
import app.core.schedule.SchedulerProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerLogClockUseCaseFactory implements Factory<ServerLogClockUseCase> {
    private final Provider<ClockRepository> clockRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public ServerLogClockUseCaseFactory(Provider<ClockRepository> clockRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.clockRepositoryProvider = clockRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static creator that does exactly what the constructor does and adds no logic.
     */
    public static ServerLogClockUseCaseFactory create(Provider<ClockRepository> clockRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new ServerLogClockUseCaseFactory(clockRepositoryProvider, schedulerProvider);
    }

    /**
     * On every call, both providers are resolved again and a new use case is built, so this class
     * caches no instance. Whether the repository and scheduler are shared between instances
     * depends on how Dagger binds them.
     */
    @Override
    public ServerLogClockUseCase get() {
        return new ServerLogClockUseCase(clockRepositoryProvider.get(), schedulerProvider.get());
    }
}
