/*
 * Declares one GET of Staff/self, sending only the AccessToken header.
 */
package app.api;

import app.data.response.ApiResponse;

public interface SelfStaffApi {

    @retrofit2.http.GET("Staff/self")
    io.reactivex.Observable<ApiResponse> getSelfStaff(
            @retrofit2.http.Header("AccessToken") String accessToken
    );
}
