/*
 * Supplies device location through the platform LocationManager. start() records which of the GPS
 * and network providers are enabled and registers a listener for each enabled one. Both listeners
 * store each fix in lastLocation and pass it to callback.onLocationChanged. Five seconds later a
 * one-shot task unregisters both listeners and calls onLocationReady once: with lastLocation if a
 * live fix arrived, otherwise after consulting the providers' last known fixes, or with null.
 * stop() uses locationManager, which only start() assigns, so start() must run first.
 */
package com.quavorio.individual.mobile_ui.component.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

class LegacyLocationProvider extends LocationSourceBase implements LocationProvider {
    private LocationManager locationManager;
    /**
     * Captured at start; the fallback task reads these to decide which providers' last known fixes
     * to query.
     */
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;
    private LocationListener networkListener;
    private LocationListener gpsListener;
    /**
     * Stays null until a listener receives a fix; the fallback task treats null as "no live fix
     * within the window".
     */
    private Location lastLocation = null;

    LegacyLocationProvider(Context context, LocationCallback callback) {
        super(context, callback);
        // Created once so the same instances passed to requestLocationUpdates can later be passed
        // to removeUpdates.
        this.networkListener = createNetworkListener(callback);
        this.gpsListener = createGpsListener(callback);
    }

    private LocationListener createGpsListener(LocationCallback callback) {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Recorded so the fallback task can report this fix as ready instead of querying
                // last known fixes.
                lastLocation = location;
                callback.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                //do nothing
            }

            @Override
            public void onProviderEnabled(String provider) {
                //do nothing
            }

            @Override
            public void onProviderDisabled(String provider) {
                //do nothing
            }
        };
    }

    private LocationListener createNetworkListener(LocationCallback callback) {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lastLocation = location;
                callback.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                //do nothing
            }

            @Override
            public void onProviderEnabled(String provider) {
                //do nothing
            }

            @Override
            public void onProviderDisabled(String provider) {
                //do nothing
            }
        };
    }

    @Override
    public void start() {
        // Looked up on the first start and reused on later starts.
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        // If no manager is returned, nothing is registered and no timer is scheduled, so the
        // callback is never called.
        if (locationManager != null) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled) {
                // A minimum time of 0 and a minimum distance of 0 ask for every fix the provider
                // produces.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            }

            if (networkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }

            // Each start creates a new timer; its task fires once, 5000 ms later.
            Timer timer = new Timer();
            timer.schedule(new LegacyFallbackTask(), 5000);
        }
    }

    @Override
    public void stop() {
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
    }

    class LegacyFallbackTask extends TimerTask {
        @Override
        public void run() {
            // Ends live updates when the five-second window closes, before the final result is
            // chosen.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);

            if (lastLocation == null) {
                Location gpsLocation = null;
                Location networkLocation = null;

                if (gpsEnabled) {
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }

                if (networkEnabled) {
                    networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                // When both providers have a fix, the one with the later timestamp goes to
                // onLocationChanged; for example, a GPS time of 1000 and a network time of 2000
                // forwards the network fix.
                if (gpsLocation != null && networkLocation != null) {
                    if (gpsLocation.getTime() > networkLocation.getTime()) {
                        callback.onLocationChanged(gpsLocation);
                    } else {
                        callback.onLocationChanged(networkLocation);
                    }

                    callback.onLocationReady(gpsLocation);
                } else if (gpsLocation != null) {
                    callback.onLocationChanged(gpsLocation);
                    callback.onLocationReady(gpsLocation);
                } else if (networkLocation != null) {
                    callback.onLocationReady(networkLocation);
                    callback.onLocationChanged(networkLocation);
                } else {
                    // Neither provider has a cached fix, so both callbacks receive null and
                    // callers must handle it.
                    callback.onLocationChanged(null);
                    callback.onLocationReady(null);
                }
            } else {
                // The live fix was already sent through onLocationChanged, so only onLocationReady
                // is called.
                callback.onLocationReady(lastLocation);
            }
        }
    }
}
