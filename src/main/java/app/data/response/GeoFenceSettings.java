/*
 * Maps geofence settings: a list of named locations, each with coordinates and an address, plus
 * the flag sent as "IsExcludeGeoFencing".
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceSettings {
    @SerializedName("geoPoints")
    public List<GeoPoint> geoPoints = new ArrayList<>();

    @SerializedName("IsExcludeGeoFencing")
    public boolean excludeGeoFencing;

    /**
     * Represents a geofenced location.
     */
    public class GeoPoint {
        /**
         * Coordinates arrive and stay as strings, so callers must parse them before doing any
         * numeric work.
         */
        @SerializedName("Latitude")
        public String latitude;

        @SerializedName("Longitude")
        public String longitude;

        @SerializedName("GeoId")
        public String geoId;

        @SerializedName("Name")
        public String name;

        @SerializedName("Address")
        public String address;
    }
}
