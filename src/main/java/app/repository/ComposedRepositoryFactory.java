package app.repository;

import app.cache.store.SessionRepository;
import app.data.mapper2.OAuthMapper;
import app.data.mapper2.SessionMapper;
import app.data.mapper2.SignOutMapper;
import app.domain.SessionApi;

import f.b.d_2;
import i.a.a;

/**
 * Provider-backed factory for SessionRepositoryImpl. Each get call pulls all five dependencies
 * afresh and builds a new instance.
 */
public final class ComposedRepositoryFactory implements d_2<SessionRepositoryImpl> {
  private final a<SessionMapper> entityProvider;

  private final a<SignOutMapper> mapperProvider;

  private final a<OAuthMapper> clockProvider;

  private final a<SessionApi> settingsProvider;

  private final a<SessionRepository> syncProvider;

  public ComposedRepositoryFactory(a<SessionMapper> entityProvider,
      a<SignOutMapper> mapperProvider, a<OAuthMapper> clockProvider,
      a<SessionApi> settingsProvider, a<SessionRepository> syncProvider) {
    this.entityProvider = entityProvider;
    this.mapperProvider = mapperProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // Argument order must match the SessionRepositoryImpl constructor; both mappers are different
    // types, so a swap fails at compile time.
    return newInstance(entityProvider.get(), mapperProvider.get(), clockProvider.get(), settingsProvider.get(), syncProvider.get());
  }

  public static ComposedRepositoryFactory create(a<SessionMapper> entityProvider,
      a<SignOutMapper> mapperProvider, a<OAuthMapper> clockProvider,
      a<SessionApi> settingsProvider, a<SessionRepository> syncProvider) {
    return new ComposedRepositoryFactory(entityProvider, mapperProvider, clockProvider, settingsProvider, syncProvider);
  }

  /**
   * Static entry point for building the repository from already resolved dependencies, without
   * providers.
   */
  public static SessionRepositoryImpl newInstance(SessionMapper entity, SignOutMapper mapper,
      OAuthMapper clock, SessionApi settings, SessionRepository sync) {
    return new SessionRepositoryImpl(entity, mapper, clock, settings, sync);
  }
}
