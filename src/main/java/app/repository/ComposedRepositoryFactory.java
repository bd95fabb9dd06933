/*
 * Supplies SessionRepositoryImpl objects to Dagger from five providers. These are typed
 * SessionMapper, SignOutMapper, OAuthMapper, SessionApi and SessionRepository, in the order that
 * newInstance and the implementation's constructor expect. get() resolves them, and newInstance
 * performs the construction.
 */
package app.repository;

import app.cache.store.SessionRepository;
import app.data.mapper2.OAuthMapper;
import app.data.mapper2.SessionMapper;
import app.data.mapper2.SignOutMapper;
import app.domain.SessionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComposedRepositoryFactory implements Factory<SessionRepositoryImpl> {
  private final Provider<SessionMapper> entityProvider;

  private final Provider<SignOutMapper> mapperProvider;

  private final Provider<OAuthMapper> clockProvider;

  private final Provider<SessionApi> settingsProvider;

  private final Provider<SessionRepository> syncProvider;

  public ComposedRepositoryFactory(Provider<SessionMapper> entityProvider,
      Provider<SignOutMapper> mapperProvider, Provider<OAuthMapper> clockProvider,
      Provider<SessionApi> settingsProvider, Provider<SessionRepository> syncProvider) {
    this.entityProvider = entityProvider;
    this.mapperProvider = mapperProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // Resolves every provider anew on each call and goes through newInstance, so the constructor
    // call sits in one place that is shared with callers who already hold the dependencies.
    return newInstance(entityProvider.get(), mapperProvider.get(), clockProvider.get(), settingsProvider.get(), syncProvider.get());
  }

  public static ComposedRepositoryFactory create(Provider<SessionMapper> entityProvider,
      Provider<SignOutMapper> mapperProvider, Provider<OAuthMapper> clockProvider,
      Provider<SessionApi> settingsProvider, Provider<SessionRepository> syncProvider) {
    return new ComposedRepositoryFactory(entityProvider, mapperProvider, clockProvider, settingsProvider, syncProvider);
  }

  /**
   * Builds the implementation from dependencies that are already resolved, with no providers
   * involved; the arguments go straight to the constructor in the same order.
   */
  public static SessionRepositoryImpl newInstance(SessionMapper entity, SignOutMapper mapper,
      OAuthMapper clock, SessionApi settings, SessionRepository sync) {
    return new SessionRepositoryImpl(entity, mapper, clock, settings, sync);
  }
}
