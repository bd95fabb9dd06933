/*
 * Declares a Dagger Android injector that fills the injected members of a CalendarFilterActivity,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leavecalendar.CalendarFilterActivity;
import dagger.android.AndroidInjector;

public interface CalendarFilterActivitySubcomponent extends AndroidInjector<CalendarFilterActivity> {

    abstract class Builder extends AndroidInjector.Builder<CalendarFilterActivity> {
    }
}
