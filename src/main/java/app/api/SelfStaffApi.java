package app.api;

import app.data.response.ApiResponse;

/**
 * Fetches the caller's own staff record using the token header.
 */
public interface SelfStaffApi {

    @o.x.f_2("Staff/self")
    h.a.p<ApiResponse> getSelfStaff(
            @o.x.i_2("AccessToken") String accessToken
    );
}
