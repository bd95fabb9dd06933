package app.clock.repository;

import com.quavorio.individual.domain.model.UserInfo;

import io.reactivex.Observable;

public interface UserInfoRepository {

    Observable<UserInfo> getUserInfo(String guid);

    /**
     * Returns the same UserInfo type as getUserInfo.
     */
    Observable<UserInfo> getUserProfile(String guid);
}
