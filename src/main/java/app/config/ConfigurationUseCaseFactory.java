/*
 * Dagger Factory for ConfigurationUseCase that holds one provider per constructor dependency. Each
 * get() draws a ConfigurationRepository and a SchedulerProvider from them and builds a new use
 * case.
 */
package app.config;

import app.clock.repository.ConfigurationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationUseCaseFactory implements Factory<ConfigurationUseCase> {
    private final Provider<ConfigurationRepository> repositoryProvider;

    /**
     * Supplies the SchedulerProvider that becomes the use case's second constructor argument.
     */
    private final Provider<SchedulerProvider> threadExecutorProvider;

    public ConfigurationUseCaseFactory(Provider<ConfigurationRepository> repositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    /**
     * Takes the repository provider first and the scheduler provider second, matching the use case
     * constructor's order.
     */
    public static ConfigurationUseCaseFactory create(Provider<ConfigurationRepository> repositoryProvider, Provider<SchedulerProvider> threadExecutorProvider) {
        return new ConfigurationUseCaseFactory(repositoryProvider, threadExecutorProvider);
    }

    /**
     * Builds the use case straight from ready dependencies without going through providers; get()
     * also routes through here.
     */
    public static ConfigurationUseCase newInstance(ConfigurationRepository repository, SchedulerProvider scheduler) {
        return new ConfigurationUseCase(repository, scheduler);
    }

    @Override
    public ConfigurationUseCase get() {
        // Queries both providers on every call, so each get() returns a new ConfigurationUseCase
        // even if the providers hand back shared dependencies.
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get());
    }
}
