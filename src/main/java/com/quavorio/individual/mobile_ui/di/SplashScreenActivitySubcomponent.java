package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity;

/**
 * Injector for SplashScreenActivity, with a builder type.
 */
public interface SplashScreenActivitySubcomponent extends f.a.b<SplashScreenActivity> {
    abstract class SplashScreenActivitySubcomponentBuilder extends f.a.b.a<SplashScreenActivity> {

    }
}
