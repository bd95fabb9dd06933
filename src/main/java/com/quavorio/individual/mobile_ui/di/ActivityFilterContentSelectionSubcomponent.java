/*
 * Declares a Dagger Android injector that fills the injected members of an
 * ActivityFilterContentSelection, built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.roster.ActivityFilterContentSelection;
import dagger.android.AndroidInjector;

public interface ActivityFilterContentSelectionSubcomponent extends AndroidInjector<ActivityFilterContentSelection> {

    abstract class Builder extends AndroidInjector.Builder<ActivityFilterContentSelection> {
    }
}
