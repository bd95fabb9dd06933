package com.quavorio.individual.mobile_ui.component.playservices;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import e.c.a.b.c.e_2;

/**
 * Checks Play services availability through the Play services library.
 */
public class PlayServicesChecker {
    public static boolean isPlayServicesAvailable(Context context) {
        int availability = e_2.n().g(context);

        // Any result other than SUCCESS counts as unavailable, including states the user could
        // resolve.
        return availability == ConnectionResult.SUCCESS;
    }
}
