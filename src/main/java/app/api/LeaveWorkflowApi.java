/*
 * Declares leave workflow calls: two POSTs that send a ready-made JSON string for approval or
 * processing, and reads of one leave's details, a date-bounded history, approval history by year
 * and pending leaves. Every method sends the access token as a header, with other identifying
 * values in headers or form fields.
 */
package app.api;

import app.data.response.ApiResponse;

public interface LeaveWorkflowApi {

    /**
     * The body is already JSON text; ServiceFactory registers the scalars converter before Gson,
     * so it is sent unchanged instead of being wrapped as a quoted JSON string.
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("Leave/approveReject")
    io.reactivex.Observable<ApiResponse> approveRejectLeave(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Body String requestBody
    );

    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("Leave/process")
    io.reactivex.Observable<ApiResponse> processLeave(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Body String requestBody
    );

    /**
     * The leave id travels as a header, not a path or query value, so it is passed as text.
     */
    @retrofit2.http.GET("Leave/details")
    io.reactivex.Observable<ApiResponse> getLeaveDetails(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Header("LeaveId") String leaveId
    );

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Leave/history")
    io.reactivex.Observable<ApiResponse> getLeaveHistory(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Field("From") String from,
            @retrofit2.http.Field("To") String to
    );

    @retrofit2.http.GET("Leave/approvalhistory")
    io.reactivex.Observable<ApiResponse> getLeaveApprovalHistory(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Header("Year") String year
    );

    @retrofit2.http.GET("Leave/pending")
    io.reactivex.Observable<ApiResponse> getPendingLeaves(
            @retrofit2.http.Header("AccessToken") String accessToken
    );
}
