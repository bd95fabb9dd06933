/*
 * Declares one GET that passes the access token and a report id as headers and returns the
 * server's ApiResponse.
 */
package app.api;

import app.data.response.ApiResponse;

public interface ClockOutApi {

    @retrofit2.http.GET("TimeClock/clockot")
    io.reactivex.Observable<ApiResponse> clockOut(@retrofit2.http.Header("AccessToken") String accessToken, @retrofit2.http.Header("ReportId") String reportId);
}
