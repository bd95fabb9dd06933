package app.domain;

import com.quavorio.individual.data.model.UserInfoEntity;

/**
 * API interface for User Info
 */
public interface UserProfileApi {
    /**
     * Save user info
     * @param userProfileEntity user info entity
     */
    io.reactivex.Completable saveUserProfile(UserInfoEntity userProfileEntity);

    /**
     * Get user info detail
     * @return User info
     */
    io.reactivex.Observable<UserInfoEntity> getUserProfile(String id);

    /**
     * Get user info by objectId
     * @param objectId object id
     * @return User info
     */
    io.reactivex.Observable<UserInfoEntity> getUserProfileById(String objectId);
}
