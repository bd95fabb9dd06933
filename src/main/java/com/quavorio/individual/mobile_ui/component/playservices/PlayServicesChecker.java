/*
 * Reports whether Google Play services is usable on the device; any result other than SUCCESS,
 * such as missing or outdated, counts as unavailable.
 */
package com.quavorio.individual.mobile_ui.component.playservices;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {
    public static boolean isPlayServicesAvailable(Context context) {
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        return availability == ConnectionResult.SUCCESS;
    }
}
