package app.config;

import app.clock.repository.ConfigurationRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new ConfigurationUseCase on every get(), taking a fresh value from each
 * provider.
 */
public final class ConfigurationUseCaseFactory implements d_2<ConfigurationUseCase> {
    private final a<ConfigurationRepository> repositoryProvider;

    private final a<SchedulerProvider> threadExecutorProvider;

    /**
     * Providers are held unread here; nothing is obtained from them until get() runs.
     */
    public ConfigurationUseCaseFactory(a<ConfigurationRepository> repositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static ConfigurationUseCaseFactory create(a<ConfigurationRepository> repositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new ConfigurationUseCaseFactory(repositoryProvider, threadExecutorProvider);
    }

    /**
     * Public entry point for code outside app.config, since the use case constructor is
     * package-private; repository comes first, matching that constructor.
     */
    public static ConfigurationUseCase newInstance(ConfigurationRepository repository, SchedulerProvider scheduler) {
        return new ConfigurationUseCase(repository, scheduler);
    }

    @Override
    public ConfigurationUseCase get() {
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get());
    }
}
