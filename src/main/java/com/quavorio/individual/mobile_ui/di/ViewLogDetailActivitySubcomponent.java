/*
 * Dagger Android injector for ViewLogDetailActivity; the nested builder takes the activity
 * instance and produces the injector for it.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.ViewLogDetailActivity;

public interface ViewLogDetailActivitySubcomponent extends dagger.android.AndroidInjector<ViewLogDetailActivity> {
    abstract class ViewLogDetailActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<ViewLogDetailActivity> {

    }
}
