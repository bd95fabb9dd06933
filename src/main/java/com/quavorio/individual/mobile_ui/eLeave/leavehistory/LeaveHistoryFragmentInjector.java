package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class LeaveHistoryFragmentInjector {

    /**
     * Sets the factory field directly. It must run before onCreateView, which reads viewModelFactory.
     */
    public static void injectViewModelFactory(LeaveHistoryFragment actionHistoryFragment, ViewModelFactory viewModelFactory) {
        actionHistoryFragment.viewModelFactory = viewModelFactory;
    }
}
