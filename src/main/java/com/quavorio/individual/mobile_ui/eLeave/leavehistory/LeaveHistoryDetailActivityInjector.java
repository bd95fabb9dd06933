/*
 * Writes dependencies directly into a LeaveHistoryDetailActivity. One static method sets
 * preferenceStore and the other sets viewModelFactory; neither checks its argument for null.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class LeaveHistoryDetailActivityInjector {

    public static void injectComponent(LeaveHistoryDetailActivity leaveHistoryDetailActivity, PreferenceStore store) {
        leaveHistoryDetailActivity.preferenceStore = store;
    }

    public static void injectViewModelFactory(LeaveHistoryDetailActivity leaveHistoryDetailActivity, ViewModelFactory viewModelFactory) {
        leaveHistoryDetailActivity.viewModelFactory = viewModelFactory;
    }
}
