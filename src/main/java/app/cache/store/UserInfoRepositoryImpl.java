/*
 * Adapts UserInfoQueryApi to the UserProfileApi interface. Only getUserProfile is served, by
 * forwarding to getUserInfoById. The other two interface methods throw
 * UnsupportedOperationException, so callers holding this type must use getUserProfile alone.
 */
package app.cache.store;

import com.quavorio.individual.data.model.UserInfoEntity;

import app.domain.UserInfoQueryApi;
import app.domain.UserProfileApi;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class UserInfoRepositoryImpl implements UserProfileApi {
    private UserInfoQueryApi userInfoApi;

    public UserInfoRepositoryImpl(UserInfoQueryApi userInfoApi) {
        this.userInfoApi = userInfoApi;
    }

    @Override
    public Observable<UserInfoEntity> getUserProfile(String raw) {
        return userInfoApi.getUserInfoById(raw);
    }

    @Override
    public Observable<UserInfoEntity> getUserProfileById(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable saveUserProfile(UserInfoEntity newUser) {
        throw new UnsupportedOperationException();
    }

}
