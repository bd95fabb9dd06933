/*
 * Declares one GET for the upcoming shift, sending only the AccessToken header.
 */
package app.api;

import app.data.response.ApiResponse;

public interface UpcomingShiftApi {

    @retrofit2.http.GET("Roster/upcomingshift")
    io.reactivex.Observable<ApiResponse> getUpcomingShift(
            @retrofit2.http.Header("AccessToken") String accessToken
    );
}
