/*
 * Dagger factory for ConfigurationMapper. get() delegates to newInstance(), which can reach the
 * package-private constructor, so each request yields a new mapper while one static factory
 * instance is shared.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ConfigurationMapperFactory implements Factory<ConfigurationMapper> {
    private static final ConfigurationMapperFactory INSTANCE = new ConfigurationMapperFactory();

    @Override
    public ConfigurationMapper get() {
        return newInstance();
    }

    public static ConfigurationMapperFactory getInstance() {
        return INSTANCE;
    }

    public static ConfigurationMapper newInstance() {
        return new ConfigurationMapper();
    }
}
