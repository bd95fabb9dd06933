package app.api;

import app.data.response.ApiResponse;

/**
 * JSON-bodied calls take a prebuilt String, relying on the first converter registered for this
 * service.
 */
public interface LeaveWorkflowApi {

    @o.x.k_2("Content-Type: application/json")
    @o.x.o_2("Leave/approveReject")
    h.a.p<ApiResponse> approveRejectLeave(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.a String requestBody
    );

    @o.x.k_2("Content-Type: application/json")
    @o.x.o_2("Leave/process")
    h.a.p<ApiResponse> processLeave(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.a String requestBody
    );

    @o.x.f_2("Leave/details")
    h.a.p<ApiResponse> getLeaveDetails(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.i_2("LeaveId") String leaveId
    );

    /**
     * From and To are sent as form fields, while the details and approval calls use headers.
     */
    @o.x.e_2
    @o.x.o_2("Leave/history")
    h.a.p<ApiResponse> getLeaveHistory(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.c_2("From") String from,
            @o.x.c_2("To") String to
    );

    @o.x.f_2("Leave/approvalhistory")
    h.a.p<ApiResponse> getLeaveApprovalHistory(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.i_2("Year") String year
    );

    @o.x.f_2("Leave/pending")
    h.a.p<ApiResponse> getPendingLeaves(
            @o.x.i_2("AccessToken") String accessToken
    );
}
