/*
 * Builds RosterRepositoryImpl instances for dependency injection from a roster mapper provider and
 * a roster holder provider.
 */
package app.repository;

import app.cache.store.RosterHolder2;
import app.data.mapper2.RosterMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RosterRepositoryFactory implements Factory<RosterRepositoryImpl> {
  private final Provider<RosterMapper> rosterMapperProvider;

  private final Provider<RosterHolder2> rosterApiProvider;

  public RosterRepositoryFactory(Provider<RosterMapper> rosterMapperProvider,
      Provider<RosterHolder2> rosterApiProvider) {
    this.rosterMapperProvider = rosterMapperProvider;
    this.rosterApiProvider = rosterApiProvider;
  }

  @Override
  public RosterRepositoryImpl get() {
    // Each call asks both providers for a value and builds a new repository, passing the mapper
    // first and the holder second.
    return new RosterRepositoryImpl(rosterMapperProvider.get(), rosterApiProvider.get());
  }

  /**
   * Only stores the providers.
   */
  public static RosterRepositoryFactory create(Provider<RosterMapper> rosterMapperProvider,
      Provider<RosterHolder2> rosterApiProvider) {
    return new RosterRepositoryFactory(rosterMapperProvider, rosterApiProvider);
  }
}
