/*
 * Dagger Android injector for ViewLogActivity, with a nested builder that seeds the activity and
 * builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.ViewLogActivity;

public interface ViewLogActivitySubcomponent extends dagger.android.AndroidInjector<ViewLogActivity> {
    abstract class ViewLogActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<ViewLogActivity> {

    }
}
