package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory with one shared static instance that builds a new SessionMapper on every get
 * call.
 */
public final class SessionMapperProvider implements Factory<SessionMapper> {
  private static final SessionMapperProvider INSTANCE = new SessionMapperProvider();

  public static SessionMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  SessionMapper get() {
    return new  SessionMapper();
  }
}
