/*
 * Builds ClockDataRepository instances for dependency injection from three providers: the group
 * mapper, the server-log mapper and the clock data-source holder.
 */
package app.repository;

import app.cache.store.ClockDataSourceHolder;
import app.data.mapper2.ClockDataGroupMapper;
import app.data.mapper2.ServerLogClockDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockRepositoryFactory implements Factory<ClockDataRepository> {
  private final Provider<ClockDataGroupMapper> clockGroupMapperProvider;

  private final Provider<ServerLogClockDataMapper> serverLogMapperProvider;

  private final Provider<ClockDataSourceHolder> clockApiProvider;

  public ClockRepositoryFactory(Provider<ClockDataGroupMapper> clockGroupMapperProvider,
      Provider<ServerLogClockDataMapper> serverLogMapperProvider,
      Provider<ClockDataSourceHolder> clockApiProvider) {
    this.clockGroupMapperProvider = clockGroupMapperProvider;
    this.serverLogMapperProvider = serverLogMapperProvider;
    this.clockApiProvider = clockApiProvider;
  }

  @Override
  public ClockDataRepository get() {
    // The argument order must match the ClockDataRepository constructor, which takes the two
    // mappers first and the holder last; each get() makes a new repository.
    return new ClockDataRepository(clockGroupMapperProvider.get(), serverLogMapperProvider.get(), clockApiProvider.get());
  }

  /**
   * Static creator used to wire this factory; it only stores the providers and asks none of them
   * for a value until get() runs.
   */
  public static ClockRepositoryFactory create(
      Provider<ClockDataGroupMapper> clockGroupMapperProvider,
      Provider<ServerLogClockDataMapper> serverLogMapperProvider,
      Provider<ClockDataSourceHolder> clockApiProvider) {
    return new ClockRepositoryFactory(clockGroupMapperProvider, serverLogMapperProvider, clockApiProvider);
  }
}
