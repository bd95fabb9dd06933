/*
 * Dagger factory for SessionEntityMapper; create() returns the shared factory and get() builds a
 * new mapper on each call.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class SessionEntityMapper_Factory implements Factory<SessionEntityMapper> {
  private static final SessionEntityMapper_Factory INSTANCE = new SessionEntityMapper_Factory();

  public static SessionEntityMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public SessionEntityMapper get() {
    return new SessionEntityMapper();
  }
}
