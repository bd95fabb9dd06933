/*
 * Dagger factory that creates a UserInfoLocalSource from a database provider and a UserInfoMapper
 * provider.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.UserInfoMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoLocalSourceFactory implements Factory<UserInfoLocalSource> {
    private final Provider<QuavoRioIndividualDatabase> database;
    private final Provider<UserInfoMapper> userInfoMapper;

    public UserInfoLocalSourceFactory(Provider<QuavoRioIndividualDatabase> database, Provider<UserInfoMapper> userInfoMapper) {
        this.database = database;
        this.userInfoMapper = userInfoMapper;
    }

    /**
     * Static counterpart of the constructor with the same provider order.
     */
    public static UserInfoLocalSourceFactory create(Provider<QuavoRioIndividualDatabase> database, Provider<UserInfoMapper> userInfoMapper) {
        return new UserInfoLocalSourceFactory(database, userInfoMapper);
    }

    @Override
    public UserInfoLocalSource get() {
        // Each get() reads both providers at call time and builds a new UserInfoLocalSource,
        // database first.
        return new UserInfoLocalSource(database.get(), userInfoMapper.get());
    }
}
