/*
 * Declares payroll reads: a JSON POST for details, a GET whose last path segment the caller picks,
 * and a GET for the latest payroll in a given language.
 */
package app.api;

import app.data.response.ApiResponse;

public interface PayrollApi {

    /**
     * The string body goes out as is because the scalars converter precedes Gson in
     * createPayrollApi.
     */
    @retrofit2.http.Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("Payroll/details")
    io.reactivex.Observable<ApiResponse> getPayrollDetails(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Body String requestBody
    );

    /**
     * The route is URL-encoded as one segment, so a value containing a slash cannot reach a deeper
     * path.
     */
    @retrofit2.http.GET("Payroll/{route}")
    io.reactivex.Observable<ApiResponse> getPayrollByRoute(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Path("route") String route
    );

    @retrofit2.http.GET("Payroll/latest")
    io.reactivex.Observable<ApiResponse> getLatestPayroll(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Header("Accept-Language") String acceptLanguage
    );
}
