/*
 * Declares a Dagger Android injector for RosterFragment2 instances, whose nested Builder creates
 * the injector for a given fragment.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.roster.RosterFragment2;
import dagger.android.AndroidInjector;

public interface RosterDetailSubcomponent extends AndroidInjector<RosterFragment2> {

    abstract class Builder extends AndroidInjector.Builder<RosterFragment2> {
    }
}
