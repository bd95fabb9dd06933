package app.repository;

import app.cache.store.UserInfoPair;
import app.data.mapper2.UserInfoMapper;

import f.b.d_2;
import i.a.a;

/**
 * Provider-backed factory for UserInfoRepository; get builds a new repository each time.
 */
public final class UserInfoRepositoryFactory implements d_2<UserInfoRepository> {
    private final a<UserInfoMapper> userInfoMapperProvider;

    private final a<UserInfoPair> dataSourceProvider;

    public UserInfoRepositoryFactory(a<UserInfoMapper> userInfoMapperProvider,
                                     a<UserInfoPair> dataSourceProvider) {
        this.userInfoMapperProvider = userInfoMapperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UserInfoRepository get() {
        // The mapper comes before the data source pair, as the constructor expects.
        return new UserInfoRepository(userInfoMapperProvider.get(), dataSourceProvider.get());
    }

    public static UserInfoRepositoryFactory create(a<UserInfoMapper> userInfoMapperProvider,
                                                   a<UserInfoPair> dataSourceProvider) {
        return new UserInfoRepositoryFactory(userInfoMapperProvider, dataSourceProvider);
    }

}
