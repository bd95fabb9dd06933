package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory kept as a single static instance; each get call returns a newly built
 * SignOutMapper.
 */
public final class SignOutMapperProvider implements Factory<SignOutMapper> {
  private static final SignOutMapperProvider INSTANCE = new SignOutMapperProvider();

  public static SignOutMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  SignOutMapper get() {
    return new  SignOutMapper();
  }
}
