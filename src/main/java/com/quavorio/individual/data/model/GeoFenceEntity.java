/*
 * Carries one geofence as five strings; coordinates stay text, so any numeric use needs parsing by
 * the caller.
 */
package com.quavorio.individual.data.model;

public class GeoFenceEntity {
    public String latitude, longitude, geoID, name, address;

    public GeoFenceEntity(String latitude, String longitude, String geoID, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.geoID = geoID;
        this.name = name;
        this.address = address;
    }
}
