/*
 * Dagger factory for ConfigurationRemote: get() pulls a ConfigurationApi from the provider and
 * hands it to newInstance, which calls the package-private constructor.
 */
package app.cache.store;

import app.domain.ConfigurationApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationRemoteFactory2 implements Factory<ConfigurationRemote> {
    private final Provider<ConfigurationApi> provider;

    public ConfigurationRemoteFactory2(Provider<ConfigurationApi> provider) {
        this.provider = provider;
    }

    public static ConfigurationRemoteFactory2 create(Provider<ConfigurationApi> provider) {
        return new ConfigurationRemoteFactory2(provider);
    }
    /**
     * Public and static, so code that already holds an api can build the remote without a
     * provider.
     */
    public static ConfigurationRemote newInstance(ConfigurationApi api){
        return new ConfigurationRemote(api);
    }

    @Override
    public ConfigurationRemote get() {
        return newInstance(provider.get());
    }
}
