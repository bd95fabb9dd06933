/*
 * Assigns EClockActivity's package-private injected fields, viewModelFactory3 and prefs, from
 * outside the class; works only because both share this package.
 */
package com.quavorio.individual.mobile_ui.eClock;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class EClockActivityInjector {

    public static void injectViewModelFactory(EClockActivity activity, ViewModelFactory viewModelFactory){
        activity.viewModelFactory3 = viewModelFactory;
    }

    public static void injectPreferenceStore(EClockActivity activity, PreferenceStore preferenceStore){
        activity.prefs = preferenceStore;
    }
}
