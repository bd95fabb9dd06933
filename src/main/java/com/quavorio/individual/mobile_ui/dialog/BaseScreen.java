/*
 * A thin facade: both methods pass straight to NetworkUtils, so any change there applies under
 * both names.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.content.Context;

/**
 * The screen-level network helpers under the name some screens import: the same work as
 * {@link NetworkUtils}.
 */
public final class BaseScreen {

    private BaseScreen() {
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    public static void redirectToSignIn(Context context) {
        NetworkUtils.redirectToSignIn(context);
    }
}
