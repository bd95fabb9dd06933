/*
 * Declares a Dagger Android injector for the notification FilterActivity, whose nested Builder
 * creates the injector for a given activity.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.notification.FilterActivity;
import dagger.android.AndroidInjector;

public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {

    abstract class Builder extends AndroidInjector.Builder<FilterActivity> {
    }
}
