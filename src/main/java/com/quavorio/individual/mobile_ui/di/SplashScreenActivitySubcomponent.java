/*
 * Dagger Android injector for SplashScreenActivity; its nested builder seeds the activity instance
 * and then builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity;

public interface SplashScreenActivitySubcomponent extends dagger.android.AndroidInjector<SplashScreenActivity> {
    abstract class SplashScreenActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SplashScreenActivity> {

    }
}
