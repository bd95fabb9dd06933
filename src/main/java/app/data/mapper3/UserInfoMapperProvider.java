/*
 * Dagger factory singleton whose get creates a new UserInfoMapper per call; getInstance returns
 * the single shared factory.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class UserInfoMapperProvider implements Factory<UserInfoMapper> {

    private static final UserInfoMapperProvider INSTANCE = new UserInfoMapperProvider();

    public static UserInfoMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public UserInfoMapper get() {
        return new UserInfoMapper();
    }
}
