/*
 * Adds two hooks on top of the activity lifecycle: the first onResume of an instance calls
 * onFirstLoad, and every onPause calls onSessionEnd.
 */
package com.quavorio.individual.mobile_ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of every screen: an AppCompat activity that tells its subclass when the screen is
 * shown for the first time ({@link #onFirstLoad()}) and when a visible stretch of it ends
 * ({@link #onSessionEnd()}, as the screen goes to the background).
 */
public abstract class BaseScreen extends AppCompatActivity {

    /**
     * Belongs to the activity instance, so a recreated activity, for example after rotation, runs
     * onFirstLoad again.
     */
    private boolean loaded;

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onFirstLoad();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onSessionEnd();
    }

    /** Called once, when the screen is shown for the first time. */
    protected void onFirstLoad() {
    }

    /** Called each time the screen stops being the one in front. */
    protected void onSessionEnd() {
    }
}
