/*
 * Checks the device position against the fences twice over: first with the last known location,
 * then with every update delivered every few seconds. Both paths go through checkLocation and
 * isInside. The flag it sets is static state shared with the clock screen, and this code only ever
 * sets it to true. Updates keep flowing until removeGeofences is called, so the owner has to call
 * it when leaving the screen.
 */
package com.quavorio.individual.mobile_ui.component.geofence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.quavorio.individual.domain.model.GeoFence;
import com.quavorio.individual.mobile_ui.eClock.EClockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the device's position (fused Play services client, which the clock screen only uses
 * when Play services are available) against the company's geofences: circles of the configured
 * radius in metres around each fence's coordinates. While the device is inside one of them, the
 * clock screen's geofence check is passed (EClockActivity.geoFenceBypassed). Being outside
 * changes nothing, so a user who confirmed the clock-anyway dialog keeps that choice.
 */
public class GeofenceManager {
    private static final String TAG = "GeofenceManager";

    private final FusedLocationProviderClient fusedClient;
    private final List<GeoFence> geoFences;
    private final int radius;
    private final LocationCallback locationCallback;

    @SuppressLint("MissingPermission")
    public GeofenceManager(Context context, List<GeoFence> geoFences, int radius) {
        // A copy, so changes to the caller's list do not affect later checks.
        this.geoFences = new ArrayList<>(geoFences);
        this.radius = radius;
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result != null) {
                    checkLocation(result.getLastLocation());
                }
            }
        };

        // High accuracy, with updates about every 5 s but never more often than every 3 s.
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(5000);
        request.setFastestInterval(3000);
        try {
            // The last known location may be null, which isInside treats as outside.
            fusedClient.getLastLocation().addOnSuccessListener(this::checkLocation);
            // Callbacks run on the main looper, so the static flag is always written on the main
            // thread.
            fusedClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without the permission, neither the one-off check nor the updates run, and the flag
            // stays as it was.
            Log.e(TAG, "No location permission", e);
        }
    }

    /**
     * True when the location lies within the radius of at least one fence. Fences whose
     * coordinates are not numbers are skipped.
     */
    public boolean isInside(Location location) {
        if (location == null) return false;
        // Reused for every fence; distanceBetween writes the distance in metres into element 0.
        float[] distance = new float[1];
        for (GeoFence geoFence : geoFences) {
            try {
                double latitude = Double.parseDouble(geoFence.latitude);
                double longitude = Double.parseDouble(geoFence.longitude);
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), latitude, longitude, distance);
                // Inclusive: with a radius of 100, a point exactly 100 m away counts as inside.
                if (distance[0] <= radius) {
                    return true;
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "Geofence " + geoFence.geoID + " has no valid coordinates");
            }
        }
        return false;
    }

    /**
     * The common target of both the one-off lookup and the repeating updates.
     */
    private void checkLocation(Location location) {
        if (isInside(location)) {
            EClockActivity.geoFenceBypassed = true;
        }
    }

    /**
     * Stops watching the position.
     */
    public void removeGeofences() {
        // Stops only the repeating updates; a flag already set to true stays set.
        fusedClient.removeLocationUpdates(locationCallback);
    }
}
