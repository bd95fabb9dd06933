package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class PendingActionFragmentInjector {

    /**
     * Must run before onCreateView, where viewModelFactory is passed in to create the view model.
     */
    public static void injectViewModelFactory(PendingActionFragment pendingActionFragment, ViewModelFactory viewModelFactory) {
        pendingActionFragment.viewModelFactory = viewModelFactory;
    }
}
