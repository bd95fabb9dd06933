/*
 * Declares a Dagger Android injector that fills the injected members of a LeaveCalendarFragment2,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarFragment2;
import dagger.android.AndroidInjector;

public interface LeaveCalendarEventSubcomponent extends AndroidInjector<LeaveCalendarFragment2> {

    abstract class Builder extends AndroidInjector.Builder<LeaveCalendarFragment2> {
    }
}
