/*
 * Supplies ConfigurationMapper instances for dependency injection. create returns one shared
 * factory, and get delegates to newInstance, which builds a new mapper on each call and can reach
 * the package-private constructor because it shares the package.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class ConfigurationMapperFactory implements Factory<ConfigurationMapper> {
  private static final ConfigurationMapperFactory INSTANCE = new ConfigurationMapperFactory();

  public static ConfigurationMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public ConfigurationMapper get() {
    return newInstance();
  }

  public static ConfigurationMapper newInstance() {
    return new ConfigurationMapper();
  }
}
