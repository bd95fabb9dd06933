/*
 * Dagger factory that builds a new UserRepositoryImpl from the SelfStaffApi and UserInfoMapper
 * Providers on each get call; create is a static shortcut for the constructor.
 */
package app.clock;

import app.api.SelfStaffApi;
import app.data.mapper3.UserInfoMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepositoryImplFactory implements Factory<UserRepositoryImpl> {
    private final Provider<SelfStaffApi> api;

    private final Provider<UserInfoMapper> mapper;

    public UserRepositoryImplFactory(Provider<SelfStaffApi> api, Provider<UserInfoMapper> mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    public static UserRepositoryImplFactory create(Provider<SelfStaffApi> api, Provider<UserInfoMapper> mapper) {
        return new UserRepositoryImplFactory(api, mapper);
    }

    @Override
    public UserRepositoryImpl get() {
        return new UserRepositoryImpl(api.get(), mapper.get());
    }
}
