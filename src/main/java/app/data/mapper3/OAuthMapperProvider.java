package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory with a single static instance; every get call constructs a separate OAuthMapper.
 */
public final class OAuthMapperProvider implements Factory<OAuthMapper> {
  private static final OAuthMapperProvider INSTANCE = new OAuthMapperProvider();

  public static OAuthMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  OAuthMapper get() {
    return new  OAuthMapper();
  }
}
