package app.domain;

import com.quavorio.individual.data.model.UserInfoEntity;

/**
 * Interface for user info
 */
public interface UserInfoApi {
    /**
     * Save user info
     */
    h.a.b updateUserInfo(UserInfoEntity userInfoEntity);

    /**
     * Gets user info for a single id.
     */
    h.a.p<UserInfoEntity> getUserInfo(String id);
}
