/*
 * Static setter that assigns the ViewModelFactory that LeaveSummaryActivity's setupViewModel later
 * passes to ViewModelProviders.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class LeaveSummaryActivityAccessor {
    public static void setViewModelFactory(LeaveSummaryActivity injectionTarget, ViewModelFactory viewModelFactory) {
        injectionTarget.viewModelFactory = viewModelFactory;
    }
}
