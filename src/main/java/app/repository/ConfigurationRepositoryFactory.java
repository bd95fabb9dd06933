/*
 * Builds ConfigurationRepositoryImpl instances for dependency injection from a leave data-source
 * holder provider and a configuration mapper provider.
 */
package app.repository;

import app.cache.store.LeaveDataSourceHolder;
import app.data.mapper2.ConfigurationMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationRepositoryFactory implements Factory<ConfigurationRepositoryImpl> {
  private final Provider<LeaveDataSourceHolder> configApiProvider;

  private final Provider<ConfigurationMapper> configMapperProvider;

  public ConfigurationRepositoryFactory(Provider<LeaveDataSourceHolder> configApiProvider,
      Provider<ConfigurationMapper> configMapperProvider) {
    this.configApiProvider = configApiProvider;
    this.configMapperProvider = configMapperProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // Goes through newInstance so that injection and direct creation build the repository the same
    // way.
    return newInstance(configApiProvider.get(), configMapperProvider.get());
  }

  public static ConfigurationRepositoryFactory create(Provider<LeaveDataSourceHolder> configApiProvider,
      Provider<ConfigurationMapper> configMapperProvider) {
    return new ConfigurationRepositoryFactory(configApiProvider, configMapperProvider);
  }

  /**
   * Creates the repository from ready values. It must be in this package because the repository
   * constructor is package-private, and it takes the holder before the mapper.
   */
  public static ConfigurationRepositoryImpl newInstance(LeaveDataSourceHolder configApi,
      ConfigurationMapper configMapper) {
    return new ConfigurationRepositoryImpl(configApi, configMapper);
  }
}
