/*
 * Declares the leave endpoints: three form-encoded POSTs for leave-type detail, expiry info and
 * yearly leave info, and one POST that submits an application as a JSON object. Each call sends
 * the access token as a header.
 */
package app.api;

import app.data.response.ApiResponse;

import java.util.HashMap;

public interface LeaveApi {

    /**
     * Every field here is a plain string, so date and half-day formats are whatever the caller
     * passes.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Leave/LeaveTypeDetail")
    io.reactivex.Observable<ApiResponse> getLeaveTypeDetail(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Field("FromDate") String fromDate,
            @retrofit2.http.Field("FromHD") String fromHD,
            @retrofit2.http.Field("LeaveCode") String leaveCode,
            @retrofit2.http.Field("ToDate") String toDate,
            @retrofit2.http.Field("ToHD") String toHD
    );

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Leave/expiryInfo")
    io.reactivex.Observable<ApiResponse> getLeaveExpiryInfo(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Field("leaveId") int leaveId,
            @retrofit2.http.Field("withinExpiryDays") int withinExpiryDays
    );

    /**
     * The year is substituted into the path as decimal text, and the boolean field is sent as the
     * text true or false.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Leave/LeaveInfoDetail/{year}")
    io.reactivex.Observable<ApiResponse> getLeaveInfoDetail(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Path("year") int year,
            @retrofit2.http.Field("IsFromApplyLeave") boolean isFromApplyLeave
    );

    /**
     * Not form-encoded: the Gson converter from ServiceFactory writes each map entry as one
     * string-valued property of a JSON object.
     */
    @retrofit2.http.POST("Leave/Apply")
    io.reactivex.Observable<ApiResponse> applyLeave(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Body HashMap<String, String> fields
    );
}
