/*
 * Declares a Dagger Android injector that fills the injected members of an ActivityFilterRoster,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.roster.ActivityFilterRoster;
import dagger.android.AndroidInjector;

public interface ActivityFilterRosterSubcomponent extends AndroidInjector<ActivityFilterRoster> {

    abstract class Builder extends AndroidInjector.Builder<ActivityFilterRoster> {
    }
}
