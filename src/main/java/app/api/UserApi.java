package app.api;

import app.data.response.UserDetailResponse;
import app.data.response.UserSearchResponse;
import app.data.response.UsersPageResponse;

/**
 * The staff lookup posts a form field; the other calls are header-only GETs.
 */
public interface UserApi {

    @o.x.f_2("User/all")
    h.a.p<UsersPageResponse> getAllUsers(@o.x.i_2("AccessToken") String accessToken);

    @o.x.e_2
    @o.x.o_2("Staff/other")
    h.a.p<UserDetailResponse> getOtherStaff(@o.x.i_2("AccessToken") String accessToken, @o.x.c_2("StaffGuid") String staffGuid);

    @o.x.f_2("User/ccList")
    h.a.p<UserSearchResponse> getCcList(@o.x.i_2("AccessToken") String accessToken);
}
