package app.domain;

import com.quavorio.individual.data.model.UserInfoEntity;

/**
 * Interface for user info
 */
public interface UserInfoApi {
    /**
     * Save user info
     */
    io.reactivex.Completable updateUserInfo(UserInfoEntity userInfoEntity);

    /**
     * Gets user info for a single id.
     */
    io.reactivex.Observable<UserInfoEntity> getUserInfo(String id);
}
