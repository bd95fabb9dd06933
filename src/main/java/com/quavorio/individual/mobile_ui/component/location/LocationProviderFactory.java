/*
 * Returns the fused Play services provider when Play services reports available, otherwise the
 * LocationManager-based provider; both report through the same callback.
 */
package com.quavorio.individual.mobile_ui.component.location;

import android.content.Context;

import com.quavorio.individual.mobile_ui.component.playservices.PlayServicesChecker;

public class LocationProviderFactory {
    public static LocationProvider create(Context context, LocationCallback callback) {
        if (PlayServicesChecker.isPlayServicesAvailable(context)) {
            return new PlayServicesLocationProvider(context, callback);
        } else {
            return new LegacyLocationProvider(context, callback);
        }
    }
}
