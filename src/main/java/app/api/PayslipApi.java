/*
 * Declares one GET for a page of payslips, with paging given by Offset and Limit headers as
 * strings.
 */
package app.api;

import app.data.response.ApiResponse;

public interface PayslipApi {

    @retrofit2.http.GET("Payroll/payslips")
    io.reactivex.Observable<ApiResponse> getPayslips(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Header("Offset") String offset,
            @retrofit2.http.Header("Limit") String limit
    );
}
