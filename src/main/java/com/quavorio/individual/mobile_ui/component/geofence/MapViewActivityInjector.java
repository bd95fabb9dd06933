/*
 * Lives in the same package as MapViewActivity because the field it writes is package-private; it
 * is a plain assignment with no checks.
 */
package com.quavorio.individual.mobile_ui.component.geofence;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

/**
 * Sets the field of MapViewActivity that Dagger injects; it must be set before its onCreate
 * reads the position.
 */
public final class MapViewActivityInjector {

    public static void injectPrefs(MapViewActivity instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
