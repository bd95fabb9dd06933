/*
 * Sets the preference store and view-model factory fields of LeaveCalendarFragment2 by direct
 * assignment; both must be set before onCreateView, which reads them.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class LeaveCalendarFragmentInjector {

    public static void injectSessionManager(LeaveCalendarFragment2 instance, PreferenceStore sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectViewModelFactory(LeaveCalendarFragment2 instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
