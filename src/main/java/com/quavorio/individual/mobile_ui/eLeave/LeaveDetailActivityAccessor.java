/*
 * Static setter that assigns a PreferenceStore into a LeaveDetailActivity from outside it, storing
 * it in the field named leaveSummary.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

public final class LeaveDetailActivityAccessor {
    public static void setComponent(LeaveDetailActivity injectionTarget, PreferenceStore preferenceStore) {
        injectionTarget.leaveSummary = preferenceStore;
    }
}
