/*
 * Declares a Dagger Android injector for OpenDoorActivity instances, whose nested Builder creates
 * the injector for a given activity.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.opendoor.OpenDoorActivity;
import dagger.android.AndroidInjector;

public interface OpenDoorActivitySubcomponent extends AndroidInjector<OpenDoorActivity> {

    abstract class Builder extends AndroidInjector.Builder<OpenDoorActivity> {
    }
}
