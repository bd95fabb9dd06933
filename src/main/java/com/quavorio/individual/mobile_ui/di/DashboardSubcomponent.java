/*
 * Declares a Dagger Android injector for DashboardFragment instances, whose nested Builder creates
 * the injector for a given fragment.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.dashboard.DashboardFragment;
import dagger.android.AndroidInjector;

public interface DashboardSubcomponent extends AndroidInjector<DashboardFragment> {

    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {
    }
}
