/*
 * Parses geofence settings from an API response into a GeoFenceInfoEntity, with one GeoFenceEntity
 * per geo point in the order received plus the excludeGeoFencing flag.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.GeoFenceSettings;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.GeoFenceEntity;
import com.quavorio.individual.data.model.GeoFenceInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceMapper {
    public GeoFenceInfoEntity toGeoFenceInfo(ApiResponse response) {
        List<GeoFenceEntity> geoFenceEntities = new ArrayList<>();

        // Re-serialising data and parsing it as GeoFenceSettings gives typed access to the untyped
        // payload; geoPoints must be present for the loop.
        String json = new Gson().toJson(response.data);
        GeoFenceSettings geoFenceSettings = new Gson().fromJson(json, GeoFenceSettings.class);
        for (GeoFenceSettings.GeoPoint geoPoint : geoFenceSettings.geoPoints) {
            geoFenceEntities.add(new GeoFenceEntity(geoPoint.latitude, geoPoint.longitude, geoPoint.geoId, geoPoint.name, geoPoint.address));
        }

        return new GeoFenceInfoEntity(geoFenceEntities, geoFenceSettings.excludeGeoFencing);
    }
}
