package app.api;

import app.data.response.ApiResponse;

/**
 * The staff calendar path segment is substituted from the path argument.
 */
public interface LeaveCalendarApi {

    @o.x.e_2
    @o.x.o_2("Leave/myCalendar")
    h.a.p<ApiResponse> getMyCalendar(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.c_2("FromDate") String fromDate,
            @o.x.c_2("ToDate") String toDate
    );

    @o.x.e_2
    @o.x.o_2("Leave/staffcalendar/{path}")
    h.a.p<ApiResponse> getStaffCalendar(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.c_2("FromDate") String fromDate,
            @o.x.c_2("ToDate") String toDate,
            @o.x.s("path") String path
    );
}
