/*
 * Writes the package-private injected fields of OpenDoorActivity directly, which Java allows only
 * from the same package. The factory feeds the view model lookup; the preference store supplies
 * tokens, the server URL and the stored list.
 */
package com.quavorio.individual.mobile_ui.opendoor;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

/**
 * Sets the fields of OpenDoorActivity that Dagger injects; both must be set before its onCreate
 * reads them.
 */
public final class OpenDoorActivityInjector {

    public static void injectViewModelFactory(OpenDoorActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPrefs(OpenDoorActivity instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
