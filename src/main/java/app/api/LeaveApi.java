package app.api;

import app.data.response.ApiResponse;

import java.util.HashMap;

/**
 * Form calls send fields url-encoded; the apply call sends the map as the body.
 */
public interface LeaveApi {

    @o.x.e_2
    @o.x.o_2("Leave/LeaveTypeDetail")
    h.a.p<ApiResponse> getLeaveTypeDetail(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.c_2("FromDate") String fromDate,
            @o.x.c_2("FromHD") String fromHD,
            @o.x.c_2("LeaveCode") String leaveCode,
            @o.x.c_2("ToDate") String toDate,
            @o.x.c_2("ToHD") String toHD
    );

    @o.x.e_2
    @o.x.o_2("Leave/expiryInfo")
    h.a.p<ApiResponse> getLeaveExpiryInfo(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.c_2("leaveId") int leaveId,
            @o.x.c_2("withinExpiryDays") int withinExpiryDays
    );

    /**
     * The year is placed in the path; the flag is sent as a form field.
     */
    @o.x.e_2
    @o.x.o_2("Leave/LeaveInfoDetail/{year}")
    h.a.p<ApiResponse> getLeaveInfoDetail(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.s("year") int year,
            @o.x.c_2("IsFromApplyLeave") boolean isFromApplyLeave
    );

    /**
     * The whole field map is serialised as the request body, so keys must match what the server
     * expects.
     */
    @o.x.o_2("Leave/Apply")
    h.a.p<ApiResponse> applyLeave(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.a HashMap<String, String> fields
    );
}
