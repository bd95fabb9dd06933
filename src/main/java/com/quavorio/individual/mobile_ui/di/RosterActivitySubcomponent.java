/*
 * Dagger Android injector for RosterActivity, built by a nested abstract builder that Dagger
 * implements.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.roster.RosterActivity;

public interface RosterActivitySubcomponent extends dagger.android.AndroidInjector<RosterActivity> {
    abstract class RosterActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<RosterActivity> {

    }
}
