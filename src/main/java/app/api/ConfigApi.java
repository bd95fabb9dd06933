package app.api;

import app.data.response.ApiResponse;

/**
 * The language is passed as a header so the server localises configuration.
 */
public interface ConfigApi {

    @o.x.f_2("Configuration/all")
    h.a.p<ApiResponse> getConfiguration(@o.x.i_2("AccessToken") String accessToken, @o.x.i_2("Accept-Language") String acceptLanguage);
}
