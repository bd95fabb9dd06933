/*
 * Dagger Android injector for ServerClockLogFragment; the nested builder seeds the fragment
 * instance before building the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.ServerClockLogFragment;

public interface ViewLogFragmentSubcomponent extends dagger.android.AndroidInjector<ServerClockLogFragment> {
    abstract class ViewLogFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<ServerClockLogFragment> {

    }
}
