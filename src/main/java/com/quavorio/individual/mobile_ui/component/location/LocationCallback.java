/*
 * Receives each fresh fix, then one final fix that may be null.
 */
package com.quavorio.individual.mobile_ui.component.location;

import android.location.Location;

public abstract class LocationCallback {
    public abstract void onLocationChanged(Location freshLocation);

    public abstract void onLocationReady(Location lastLocation);
}
