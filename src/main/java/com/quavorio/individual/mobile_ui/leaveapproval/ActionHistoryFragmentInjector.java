/*
 * Copies the supplied ViewModelFactory into the fragment's viewModelFactory field, which
 * onCreateView needs.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ActionHistoryFragmentInjector {

    public static void inject(ActionHistoryFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
