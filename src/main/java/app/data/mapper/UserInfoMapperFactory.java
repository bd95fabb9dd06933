/*
 * Dagger factory whose get() builds a new UserInfoMapper each time, while create() returns one
 * shared factory.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class UserInfoMapperFactory implements Factory<UserInfoMapper> {
  private static final UserInfoMapperFactory INSTANCE = new UserInfoMapperFactory();

  @Override
  public UserInfoMapper get() {
    return new UserInfoMapper();
  }

  public static UserInfoMapperFactory create() {
    return INSTANCE;
  }
}
