package app.clock;

import app.api.ConfigApi;
import app.data.mapper3.ConfigurationMapper;
import f.b.d_2;
import i.a.a;

/**
 * Each get() returns a new repository.
 */
public final class ConfigurationRepositoryFactory implements d_2<ConfigurationRepository> {
    private final a<ConfigApi> remoteProvider;
    private final a<ConfigurationMapper> mapperProvider;

    public ConfigurationRepositoryFactory(a<ConfigApi> remoteProvider, a<ConfigurationMapper> mapperProvider) {
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ConfigurationRepositoryFactory create(a<ConfigApi> remoteProvider, a<ConfigurationMapper> mapperProvider) {
        return new ConfigurationRepositoryFactory(remoteProvider, mapperProvider);
    }

    /**
     * Static route for callers holding the dependencies, needed since the constructor is
     * package-private.
     */
    public static ConfigurationRepository provide(ConfigApi remote, ConfigurationMapper mapper) {
        return new ConfigurationRepository(remote, mapper);
    }

    @Override
    public ConfigurationRepository get() {
        return new ConfigurationRepository(remoteProvider.get(), mapperProvider.get());
    }
}
