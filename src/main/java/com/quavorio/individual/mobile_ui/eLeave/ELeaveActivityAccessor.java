/*
 * Static setters that assign dependencies into an ELeaveActivity from outside it. One stores a
 * PreferenceStore in its preferenceStore field and the other stores a ViewModelFactory in
 * viewModelFactory; each can be called on its own.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ELeaveActivityAccessor {
    public static void setHelper(ELeaveActivity injectionTarget, PreferenceStore helper) {
        injectionTarget.preferenceStore = helper;
    }
    public static void setFactory(ELeaveActivity injectionTarget, ViewModelFactory viewModelFactory) {
        injectionTarget.viewModelFactory = viewModelFactory;
    }
}
