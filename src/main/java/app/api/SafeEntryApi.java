package app.api;

import app.data.response.ApiResponse;

import java.util.HashMap;

/**
 * The map is serialised as a JSON object body.
 */
public interface SafeEntryApi {

    @o.x.o_2("TimeClock/safeentry")
    @o.x.k_2({"Content-Type: application/json"})
    h.a.g_2<ApiResponse> postSafeEntry(@o.x.i_2("AccessToken") String accessToken, @o.x.a HashMap<String, String> safeEntry);
}
