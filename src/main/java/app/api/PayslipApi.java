package app.api;

import app.data.response.ApiResponse;

/**
 * Offset and limit travel as header strings, not numbers.
 */
public interface PayslipApi {

    @o.x.f_2("Payroll/payslips")
    h.a.p<ApiResponse> getPayslips(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.i_2("Offset") String offset,
            @o.x.i_2("Limit") String limit
    );
}
