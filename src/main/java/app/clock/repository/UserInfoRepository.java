package app.clock.repository;

import com.quavorio.individual.domain.model.UserInfo;

import h.a.p;

public interface UserInfoRepository {

    p<UserInfo> getUserInfo(String guid);

    /**
     * Returns the same UserInfo type as getUserInfo.
     */
    p<UserInfo> getUserProfile(String guid);
}
