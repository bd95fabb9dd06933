/*
 * Stores the supplied PreferenceStore in the activity's imageStore field and does nothing else.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

public final class FullImageViewActivityInjector {
    public static void inject(FullImageViewActivity activity, PreferenceStore imageStore) {
        activity.imageStore = imageStore;
    }
}
