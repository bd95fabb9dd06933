/*
 * Holds the context and callback shared by both providers; subclasses read these package-visible
 * fields directly.
 */
package com.quavorio.individual.mobile_ui.component.location;

import android.content.Context;

class LocationSourceBase {
    Context context;
    LocationCallback callback;

    LocationSourceBase(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
