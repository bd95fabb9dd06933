package app.data.mapper2;

import f.b.d_2;

/**
 * Shared factory; each get() call creates a new mapper.
 */
public final class UserInfoMapper_Factory implements d_2<UserInfoMapper> {
  private static final UserInfoMapper_Factory INSTANCE = new UserInfoMapper_Factory();

  public static UserInfoMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public UserInfoMapper get() {
    return new UserInfoMapper();
  }
}
