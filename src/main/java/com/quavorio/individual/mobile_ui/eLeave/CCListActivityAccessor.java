/*
 * Static setter that assigns a ViewModelFactory into a CCListActivity's viewModelFactory field
 * from outside the activity.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class CCListActivityAccessor {
    public static void setComponent(CCListActivity injectionTarget, ViewModelFactory viewModelFactory) {
        injectionTarget.viewModelFactory = viewModelFactory;
    }
}
