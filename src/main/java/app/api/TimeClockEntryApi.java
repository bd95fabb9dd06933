/*
 * Declares a POST that uploads many time clock entries at once as a JSON list, and a GET of
 * TimeClock/day; both send the access token header.
 */
package app.api;

import com.quavorio.individual.data.remote.request.TimeClockRequestDataList;

import app.data.response.ApiResponse;

public interface TimeClockEntryApi {

    @retrofit2.http.POST("TimeClock/insertmany")
    io.reactivex.Observable<ApiResponse> insertTimeclockEntries(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Body TimeClockRequestDataList requestData
    );

    @retrofit2.http.GET("TimeClock/day")
    io.reactivex.Observable<ApiResponse> getTimeclockDay(
            @retrofit2.http.Header("AccessToken") String accessToken
    );
}
