/*
 * Declares one JSON POST of a string map to the safe-entry endpoint, returned as a Maybe;
 * SafeEntryRepository builds that map.
 */
package app.api;

import app.data.response.ApiResponse;

import java.util.HashMap;

public interface SafeEntryApi {

    @retrofit2.http.POST("TimeClock/safeentry")
    @retrofit2.http.Headers({"Content-Type: application/json"})
    io.reactivex.Maybe<ApiResponse> postSafeEntry(@retrofit2.http.Header("AccessToken") String accessToken, @retrofit2.http.Body HashMap<String, String> safeEntry);
}
