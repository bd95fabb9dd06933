package app.api;

import app.data.response.ApiResponse;

/**
 * Only the access token header is sent.
 */
public interface UpcomingShiftApi {

    @o.x.f_2("Roster/upcomingshift")
    h.a.p<ApiResponse> getUpcomingShift(
            @o.x.i_2("AccessToken") String accessToken
    );
}
