/*
 * Stands in for Play services using Robolectric's LocationManager. Available always reports
 * success, so code gated on the check takes its Play services path. Fused turns each location
 * callback into a LocationManager listener on the GPS provider. Any position a test sets on that
 * provider is then delivered as a one-element LocationResult, and watches() counts the callbacks
 * currently registered. Settings answers every settings check at once, with a successful task.
 */
package com.quavorio.individual.mobile_ui.eClock;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Play services as the host would have them, for the tests that need them (Robolectric has none): the
 * availability check passes, and the fused location client and the location settings client answer from
 * Robolectric's LocationManager (its GPS provider), where the tests set the device's position. Used with
 * {@code @Config(shadows = {PlayServices.Available.class, PlayServices.Fused.class, PlayServices.Settings.class})}.
 */
public final class PlayServices {

    private PlayServices() {
    }

    /**
     * Every shadow reads the application's LocationManager, so a position set there by a test is
     * what getLastLocation and the registered listeners see.
     */
    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class Available {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
    public static class Fused {
        /**
         * Static, so watches() counts across every client instance. The Resetter clears it between
         * tests. CopyOnWriteArrayList lets watches() iterate safely even if a watch is added or
         * removed meanwhile.
         */
        private static final List<LocationCallback> watching = new CopyOnWriteArrayList<>();
        /**
         * Per client instance, it keeps the listener built for each callback so
         * removeLocationUpdates can unregister that exact listener; a callback registered on
         * another instance is not found here.
         */
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        @Resetter
        public static void reset() {
            watching.clear();
        }

        /** How many position watches the fused client holds for callbacks written in the given class. */
        static int watches(Class<?> owner) {
            int count = 0;
            for (LocationCallback callback : watching) {
                // Counts a callback only if its class is declared directly inside owner, such as
                // an anonymous or inner class. A top-level callback class has no enclosing class
                // and never counts.
                if (callback.getClass().getEnclosingClass() == owner) {
                    count++;
                }
            }
            return count;
        }

        @Implementation
        protected Task<Location> getLastLocation() {
            // Completes at once with the GPS provider's last known location, which is null when no
            // position has been set.
            return Tasks.forResult(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            // Each Location the provider reports is wrapped in a single-element LocationResult for
            // the callback.
            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            listeners.put(callback, listener);
            watching.add(callback);
            // A minimum time and distance of 0 mean every new position is delivered, on the looper
            // the caller passed.
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, looper);
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            // Drops one occurrence from the count, even if no listener was stored for this
            // callback on this instance.
            watching.remove(callback);
            LocationListener listener = listeners.remove(callback);
            if (listener != null) {
                locationManager().removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }
    }

    @Implements(value = SettingsClient.class, isInAndroidSdk = false)
    public static class Settings {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            // A successful task with a null response, so callers proceed as though location
            // settings are satisfied.
            return Tasks.forResult(null);
        }
    }
}
