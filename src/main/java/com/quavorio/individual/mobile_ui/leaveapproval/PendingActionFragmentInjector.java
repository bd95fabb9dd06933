/*
 * Assigns the supplied ViewModelFactory to the fragment's viewModelFactory field, which
 * onCreateView uses to get PendingApprovalViewModel.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class PendingActionFragmentInjector {
    public static void inject(PendingActionFragment pendingActionFragment, ViewModelFactory viewModelFactory) {
        pendingActionFragment.viewModelFactory = viewModelFactory;
    }
}
