/*
 * Implements UserProfileApi over a UserInfoApi: lookup by id and saving go straight to the api.
 */
package app.cache.store;

import app.domain.UserInfoApi;
import app.domain.UserProfileApi;
import com.quavorio.individual.data.model.UserInfoEntity;

public class UserInfoRemote implements UserProfileApi {
    private UserInfoApi api;

    public UserInfoRemote(UserInfoApi api) {
        this.api=api;
    }

    /**
     * Throws as soon as it is called rather than returning an errored Observable. On this source,
     * only getUserProfileById reads a profile.
     */
    @Override
    public io.reactivex.Observable<UserInfoEntity> getUserProfile(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public io.reactivex.Observable<UserInfoEntity> getUserProfileById(String id) {
        return api.getUserInfo(id);
    }

    /**
     * Saving maps to the api's updateUserInfo and passes the profile unchanged.
     */
    @Override
    public io.reactivex.Completable saveUserProfile(UserInfoEntity profile) {
        return api.updateUserInfo(profile);
    }
}
