package app.api;

import app.data.response.ApiResponse;

/**
 * Every call sends the access token and paging value as headers, not query parameters.
 */
public interface TimeClockApi {

    @o.x.f_2("Timeclock/group")
    h.a.p<ApiResponse> getTimeclockGroup(@o.x.i_2("AccessToken") String accessToken);

    @o.x.f_2("Timeclock/Get")
    h.a.p<ApiResponse> getTimeclockRecords(@o.x.i_2("AccessToken") String accessToken, @o.x.i_2("Page") int page);
}
