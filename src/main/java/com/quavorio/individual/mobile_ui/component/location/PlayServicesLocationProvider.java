/*
 * Supplies location through the Play services fused provider. start() first asks the settings
 * client whether device settings satisfy a high-accuracy request. On success it requests updates
 * with that request; on a resolvable failure it launches the system resolution dialog. Each result
 * batch's newest fix is stored in lastLocation and sent to onLocationChanged. Five seconds after
 * start, a timer task removes updates and calls onLocationReady with lastLocation, or else fetches
 * the client's last known location and delivers that.
 */
package com.quavorio.individual.mobile_ui.component.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlayServicesLocationProvider extends LocationSourceBase implements LocationProvider {
    private static final String TAG = "e";
    /**
     * Fully qualified because the package's own LocationCallback has the same simple name.
     */
    private com.google.android.gms.location.LocationCallback locationCallback;
    private FusedLocationProviderClient fusedClient;
    private SettingsClient settingsClient;

    /**
     * Stays null until a result arrives; the fallback task treats null as "no live fix".
     */
    private Location lastLocation = null;

    PlayServicesLocationProvider(Context context, LocationCallback callback) {
        super(context, callback);
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
        this.settingsClient = LocationServices.getSettingsClient(context);
        this.locationCallback = createLocationCallback();
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        // The same request settings are built here and again in onSuccess, so the settings check
        // matches what is actually requested.
        builder.addLocationRequest(createLocationRequest());

        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Updates are delivered on the looper of the thread that runs this success
                        // listener.
                        fusedClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The failure is expected to be an ApiException, and its status code
                        // selects the branch; other status codes fall through the switch and
                        // nothing happens.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // The context must be an Activity; request code 1 identifies
                                    // the dialog's outcome in that activity's result handler.
                                    rae.startResolutionForResult((Activity) context, 1);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.e(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Only logged: no updates are requested, and the fallback timer
                                // still runs and reports through the last known location.
                                Log.e(TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                                break;
                        }
                    }
                });
    }

    private com.google.android.gms.location.LocationCallback createLocationCallback() {
        return new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability availability) {
                super.onLocationAvailability(availability);
            }

            @Override
            public void onLocationResult(LocationResult result) {
                super.onLocationResult(result);

                if (result != null) {
                    List<Location> locationList = result.getLocations();

                    // The locations in a result are ordered oldest to newest, so the last index is
                    // the newest fix; for example, in a batch of 3 that is index 2.
                    lastLocation = locationList.get(locationList.size() - 1);
                    callback.onLocationChanged(locationList.get(locationList.size() - 1));
                }
            }
        };
    }

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates are requested about every 5000 ms and accepted no more often than every 3000 ms.
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(3000);

        return locationRequest;
    }

    @Override
    public void start() {
        checkLocationSettings();
        Timer timer = new Timer();
        // Each start creates a new timer whose task fires once, 5000 ms later.
        timer.schedule(new FallbackTask(), 5000);
    }

    @Override
    public void stop() {
        fusedClient.removeLocationUpdates(locationCallback);
    }

    class FallbackTask extends TimerTask {
        @Override
        public void run() {
            // Ends live updates when the five-second window closes.
            fusedClient.removeLocationUpdates(locationCallback);

            if (lastLocation == null) {
                // Asynchronous; success may carry a null location when nothing is cached, and
                // deliverLocation then passes null to both callbacks.
                fusedClient.getLastLocation()
                        .addOnSuccessListener(location -> deliverLocation(location))
                        .addOnFailureListener(e -> handleError(e));
            } else {
                // The live fix was already sent through onLocationChanged, so only onLocationReady
                // is called.
                callback.onLocationReady(lastLocation);
            }
        }

        private void deliverLocation(Location location) {
            callback.onLocationChanged(location);
            callback.onLocationReady(location);
        }

        private void handleError(Exception e) {
            // On failure only onLocationChanged receives null; onLocationReady is not called on
            // this path.
            callback.onLocationChanged(null);
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the logger.
            Log.d(PlayServicesLocationProvider.class.getSimpleName(), String.valueOf(e.getMessage()));
        }
    }
}
