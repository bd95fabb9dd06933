/*
 * Dagger Android injector for WidgetEditActivity; its nested builder seeds the activity and then
 * builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.dashboard.WidgetEditActivity;

public interface WidgetEditActivitySubcomponent extends dagger.android.AndroidInjector<WidgetEditActivity> {
    abstract class WidgetEditActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WidgetEditActivity> {

    }
}
