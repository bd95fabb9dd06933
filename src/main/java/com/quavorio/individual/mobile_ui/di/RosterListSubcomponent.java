/*
 * Declares a Dagger Android injector for RosterFragment instances, whose nested Builder creates it
 * for a given fragment.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.roster.RosterFragment;
import dagger.android.AndroidInjector;

public interface RosterListSubcomponent extends AndroidInjector<RosterFragment> {

    abstract class Builder extends AndroidInjector.Builder<RosterFragment> {
    }
}
