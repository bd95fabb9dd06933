package app.api;

import app.data.response.ApiResponse;

/**
 * The report id goes in a header; the path spelling must match the server.
 */
public interface ClockOutApi {

    @o.x.f_2("TimeClock/clockot")
    h.a.p<ApiResponse> clockOut(@o.x.i_2("AccessToken") String accessToken, @o.x.i_2("ReportId") String reportId);
}
