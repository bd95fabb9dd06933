/*
 * Declares two form-encoded POSTs for calendar data between FromDate and ToDate: one for the
 * caller's own calendar and one for a staff calendar chosen by a path segment.
 */
package app.api;

import app.data.response.ApiResponse;

public interface LeaveCalendarApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Leave/myCalendar")
    io.reactivex.Observable<ApiResponse> getMyCalendar(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Field("FromDate") String fromDate,
            @retrofit2.http.Field("ToDate") String toDate
    );

    /**
     * The path value is URL-encoded before substitution, so a slash in it becomes %2F instead of
     * adding a segment.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Leave/staffcalendar/{path}")
    io.reactivex.Observable<ApiResponse> getStaffCalendar(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Field("FromDate") String fromDate,
            @retrofit2.http.Field("ToDate") String toDate,
            @retrofit2.http.Path("path") String path
    );
}
