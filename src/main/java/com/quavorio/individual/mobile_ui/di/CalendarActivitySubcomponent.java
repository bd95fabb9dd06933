/*
 * Declares a Dagger Android injector for CalendarActivity instances, whose nested Builder creates
 * the injector for a given activity.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.CalendarActivity;
import dagger.android.AndroidInjector;

public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {

    abstract class Builder extends AndroidInjector.Builder<CalendarActivity> {
    }
}
