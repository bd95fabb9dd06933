/*
 * Declares two GETs for time clock data: the caller's group and a page of records, with the page
 * number sent as a header.
 */
package app.api;

import app.data.response.ApiResponse;

public interface TimeClockApi {

    @retrofit2.http.GET("Timeclock/group")
    io.reactivex.Observable<ApiResponse> getTimeclockGroup(@retrofit2.http.Header("AccessToken") String accessToken);

    /**
     * The int page is turned into its decimal text for the Page header.
     */
    @retrofit2.http.GET("Timeclock/Get")
    io.reactivex.Observable<ApiResponse> getTimeclockRecords(@retrofit2.http.Header("AccessToken") String accessToken, @retrofit2.http.Header("Page") int page);
}
