/*
 * Declares a Dagger Android injector for MyScheduleFragment instances, whose nested Builder
 * creates the injector for a given fragment.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.roster.MyScheduleFragment;
import dagger.android.AndroidInjector;

public interface RosterSubcomponent extends AndroidInjector<MyScheduleFragment> {

    abstract class Builder extends AndroidInjector.Builder<MyScheduleFragment> {
    }
}
