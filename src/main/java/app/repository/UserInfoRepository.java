/*
 * Returns user info as domain objects, reading profiles from the holder's getLocal source.
 * getUserInfo also stores each fetched entity through the getRemote source and waits for that save
 * to finish before mapping, while getUserProfile only maps.
 */
package app.repository;

import app.cache.store.UserInfoPair;
import app.data.mapper2.UserInfoMapper;

import com.quavorio.individual.data.model.UserInfoEntity;
import com.quavorio.individual.domain.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class UserInfoRepository implements app.clock.repository.UserInfoRepository {

    private UserInfoMapper userInfoMapper;
    private UserInfoPair dataSource;

    public UserInfoRepository(UserInfoMapper userInfoMapper, UserInfoPair dataSource) {
        this.userInfoMapper =  userInfoMapper;
        this.dataSource =   dataSource;
    }

    @Override
    public Observable<UserInfo> getUserInfo(String token) {
        return dataSource.getLocal()
                .getUserProfile(token)
                .map(new Function<UserInfoEntity, UserInfo>() {
                    @Override
                    public UserInfo apply(UserInfoEntity userInfoEntity) {
                        // blockingAwait holds the thread running map until the save completes. If
                        // the save fails, its error is rethrown here, and the stream ends with an
                        // error instead of emitting the user info.
                        dataSource.getRemote().saveUserProfile(userInfoEntity).blockingAwait();
                        return userInfoMapper.map(userInfoEntity);
                    }
                });
    }

    @Override
    public Observable<UserInfo> getUserProfile(String employeeId) {
        return dataSource.getLocal()
                .getUserProfile(employeeId)
                .map(new Function<UserInfoEntity, UserInfo>() {
                    @Override
                    public UserInfo apply(UserInfoEntity userInfoEntity) {
                        return userInfoMapper.map(userInfoEntity);
                    }
                });
    }
}
