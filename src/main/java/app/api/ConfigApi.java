/*
 * Declares one GET for the full configuration, sending the access token and the wanted language as
 * headers.
 */
package app.api;

import app.data.response.ApiResponse;

public interface ConfigApi {

    @retrofit2.http.GET("Configuration/all")
    io.reactivex.Observable<ApiResponse> getConfiguration(@retrofit2.http.Header("AccessToken") String accessToken, @retrofit2.http.Header("Accept-Language") String acceptLanguage);
}
