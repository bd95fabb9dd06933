/*
 * Dagger factory for UserInfoMapper: the shared factory returns a fresh mapper on every get().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class UserInfoMapper_Factory implements Factory<UserInfoMapper> {
  private static final UserInfoMapper_Factory INSTANCE = new UserInfoMapper_Factory();

  public static UserInfoMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public UserInfoMapper get() {
    return new UserInfoMapper();
  }
}
