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
    h.a.b saveUserProfile(UserInfoEntity userProfileEntity);

    /**
     * Get user info detail
     * @return User info
     */
    h.a.p<UserInfoEntity> getUserProfile(String id);

    /**
     * Get user info by objectId
     * @param objectId object id
     * @return User info
     */
    h.a.p<UserInfoEntity> getUserProfileById(String objectId);
}
