package app.clock;

import app.api.ConfigApi;
import app.data.mapper3.ConfigurationMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ConfigurationRepository, whose package-private constructor it can call
 * because both are in app.clock. get() builds a new instance from the providers each time, while
 * provide() builds one from instances the caller already holds.
 */
public final class ConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
    private final Provider<ConfigApi> remoteProvider;
    private final Provider<ConfigurationMapper> mapperProvider;

    public ConfigurationRepositoryFactory(Provider<ConfigApi> remoteProvider, Provider<ConfigurationMapper> mapperProvider) {
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ConfigurationRepositoryFactory create(Provider<ConfigApi> remoteProvider, Provider<ConfigurationMapper> mapperProvider) {
        return new ConfigurationRepositoryFactory(remoteProvider, mapperProvider);
    }

    /**
     * Static path for callers that already hold the remote and the mapper, so no providers are
     * involved.
     */
    public static ConfigurationRepository provide(ConfigApi remote, ConfigurationMapper mapper) {
        return new ConfigurationRepository(remote, mapper);
    }

    @Override
    public ConfigurationRepository get() {
        return new ConfigurationRepository(remoteProvider.get(), mapperProvider.get());
    }
}
