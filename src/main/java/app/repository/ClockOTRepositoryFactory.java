/*
 * Builds ClockOTRepositoryImpl instances for dependency injection from two providers: the overtime
 * mapper and the overtime data-source holder.
 */
package app.repository;

import app.cache.store.ClockOtDataSourceHolder;
import app.data.mapper2.ClockOTMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockOTRepositoryFactory implements Factory<ClockOTRepositoryImpl> {
  private final Provider<ClockOTMapper> clockOTMapperProvider;

  private final Provider<ClockOtDataSourceHolder> clockOTApiProvider;

  public ClockOTRepositoryFactory(Provider<ClockOTMapper> clockOTMapperProvider,
      Provider<ClockOtDataSourceHolder> clockOTApiProvider) {
    this.clockOTMapperProvider = clockOTMapperProvider;
    this.clockOTApiProvider = clockOTApiProvider;
  }

  @Override
  public ClockOTRepositoryImpl get() {
    // Each call builds a new repository and asks each provider for its value at that moment, so
    // any sharing depends on how the providers are scoped.
    return new ClockOTRepositoryImpl(clockOTMapperProvider.get(), clockOTApiProvider.get());
  }

  public static ClockOTRepositoryFactory create(Provider<ClockOTMapper> clockOTMapperProvider,
      Provider<ClockOtDataSourceHolder> clockOTApiProvider) {
    return new ClockOTRepositoryFactory(clockOTMapperProvider, clockOTApiProvider);
  }
}
