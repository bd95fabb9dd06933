package app.api;

import app.data.response.ApiResponse;

/**
 * Unlike most endpoints here this returns a different reactive type.
 */
public interface GeoFenceApi {

    @o.x.f_2("GeoFence/geofenceindividual")
    h.a.g_2<ApiResponse> getGeofences(@o.x.i_2("AccessToken") String accessToken);
}
