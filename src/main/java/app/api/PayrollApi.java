package app.api;

import app.data.response.ApiResponse;

/**
 * The route argument fills the path segment directly, so it must be a valid path segment.
 */
public interface PayrollApi {

    @o.x.k_2({"Content-Type: application/json"})
    @o.x.o_2("Payroll/details")
    h.a.p<ApiResponse> getPayrollDetails(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.a String requestBody
    );

    @o.x.f_2("Payroll/{route}")
    h.a.p<ApiResponse> getPayrollByRoute(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.s("route") String route
    );

    @o.x.f_2("Payroll/latest")
    h.a.p<ApiResponse> getLatestPayroll(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.i_2("Accept-Language") String acceptLanguage
    );
}
