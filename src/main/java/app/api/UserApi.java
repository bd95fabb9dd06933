/*
 * Declares three user lookups, each typed to its own response class: all users, another staff
 * member's detail by guid through a form field, and the cc list.
 */
package app.api;

import app.data.response.UserDetailResponse;
import app.data.response.UserSearchResponse;
import app.data.response.UsersPageResponse;

public interface UserApi {

    @retrofit2.http.GET("User/all")
    io.reactivex.Observable<UsersPageResponse> getAllUsers(@retrofit2.http.Header("AccessToken") String accessToken);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Staff/other")
    io.reactivex.Observable<UserDetailResponse> getOtherStaff(@retrofit2.http.Header("AccessToken") String accessToken, @retrofit2.http.Field("StaffGuid") String staffGuid);

    @retrofit2.http.GET("User/ccList")
    io.reactivex.Observable<UserSearchResponse> getCcList(@retrofit2.http.Header("AccessToken") String accessToken);
}
