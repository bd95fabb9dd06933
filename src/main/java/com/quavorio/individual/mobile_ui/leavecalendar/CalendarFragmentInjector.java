/*
 * Injects the view model factory into a calendar fragment by setting its package-visible field
 * directly.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class CalendarFragmentInjector {

    public static void inject(LeaveCalendarFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
