/*
 * Declares a Dagger Android injector that fills the injected members of a LeaveCalendarFragment,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarFragment;
import dagger.android.AndroidInjector;

public interface LeaveCalendarSubcomponent extends AndroidInjector<LeaveCalendarFragment> {

    abstract class Builder extends AndroidInjector.Builder<LeaveCalendarFragment> {
    }
}
