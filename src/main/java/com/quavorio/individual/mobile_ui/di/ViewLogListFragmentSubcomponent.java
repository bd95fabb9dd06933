/*
 * Dagger Android injector for LocalClockLogFragment, with a nested abstract builder that seeds the
 * fragment and builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.LocalClockLogFragment;

public interface ViewLogListFragmentSubcomponent extends dagger.android.AndroidInjector<LocalClockLogFragment> {
    abstract class ViewLogListFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LocalClockLogFragment> {

    }
}
