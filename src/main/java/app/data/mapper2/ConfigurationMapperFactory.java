package app.data.mapper2;

import f.b.d_2;

/**
 * Provider for ConfigurationMapper; newInstance exists because the mapper's constructor is
 * package-private.
 */
public final class ConfigurationMapperFactory implements d_2<ConfigurationMapper> {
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
