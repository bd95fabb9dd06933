/*
 * Declares a Dagger Android injector for EClockActivity instances, whose nested Builder creates
 * the injector for a given activity.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eClock.EClockActivity;
import dagger.android.AndroidInjector;

public interface EClockActivitySubcomponent extends AndroidInjector<EClockActivity> {

    abstract class Builder extends AndroidInjector.Builder<EClockActivity> {
    }
}
