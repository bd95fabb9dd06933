/*
 * Builds UserInfoRepository instances for Dagger, handing the mapper and the data source holder to
 * the constructor in that order.
 */
package app.repository;

import app.cache.store.UserInfoPair;
import app.data.mapper2.UserInfoMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoRepositoryFactory implements Factory<UserInfoRepository> {
    private final Provider<UserInfoMapper> userInfoMapperProvider;

    private final Provider<UserInfoPair> dataSourceProvider;

    public UserInfoRepositoryFactory(Provider<UserInfoMapper> userInfoMapperProvider,
                                     Provider<UserInfoPair> dataSourceProvider) {
        this.userInfoMapperProvider = userInfoMapperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UserInfoRepository get() {
        // Resolves both providers on each call, so every call returns a new repository.
        return new UserInfoRepository(userInfoMapperProvider.get(), dataSourceProvider.get());
    }

    public static UserInfoRepositoryFactory create(Provider<UserInfoMapper> userInfoMapperProvider,
                                                   Provider<UserInfoPair> dataSourceProvider) {
        return new UserInfoRepositoryFactory(userInfoMapperProvider, dataSourceProvider);
    }

}
