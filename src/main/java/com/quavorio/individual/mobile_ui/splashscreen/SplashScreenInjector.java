/*
 * Static setters that write a PreferenceStore and ViewModelFactory straight into a
 * SplashScreenActivity's package-visible injected fields; this works only because those fields are
 * not private.
 */
package com.quavorio.individual.mobile_ui.splashscreen;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class SplashScreenInjector {

    public static void setPreferences(SplashScreenActivity activity, PreferenceStore preferences) {
        activity.preferences = preferences;
    }

    public static void setViewModelFactory(
            SplashScreenActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
