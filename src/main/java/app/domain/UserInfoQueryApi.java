/*
 * Declares one user info lookup by id, emitted through an Observable of UserInfoEntity.
 */
package app.domain;

import com.quavorio.individual.data.model.UserInfoEntity;

public interface UserInfoQueryApi {
    io.reactivex.Observable<UserInfoEntity> getUserInfoById(String id);
}
