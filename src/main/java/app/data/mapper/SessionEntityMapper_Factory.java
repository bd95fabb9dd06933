package app.data.mapper;

import f.b.d_2;

/**
 * One shared factory; each get() call yields a new mapper.
 */
public final class SessionEntityMapper_Factory implements d_2<SessionEntityMapper> {
  private static final SessionEntityMapper_Factory INSTANCE = new SessionEntityMapper_Factory();

  public static SessionEntityMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public SessionEntityMapper get() {
    return new SessionEntityMapper();
  }
}
