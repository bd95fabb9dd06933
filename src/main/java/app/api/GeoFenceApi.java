/*
 * Declares one GET for geofence data, returned as a Maybe and sending the AccessToken header.
 */
package app.api;

import app.data.response.ApiResponse;

public interface GeoFenceApi {

    @retrofit2.http.GET("GeoFence/geofenceindividual")
    io.reactivex.Maybe<ApiResponse> getGeofences(@retrofit2.http.Header("AccessToken") String accessToken);
}
