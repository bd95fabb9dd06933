/*
 * Lets Dagger Android inject members into the background service.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.QuavoRioBackgroundService;

/**
 * Injector for QuavoRioBackgroundService, with a builder type.
 */
public interface QuavoRioBackgroundServiceSubcomponent extends dagger.android.AndroidInjector<QuavoRioBackgroundService> {
    /**
     * Dagger implements this builder; its create(service) seeds the service instance, then calls
     * build().
     */
    abstract class QuavoRioBackgroundServiceSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<QuavoRioBackgroundService> {

    }
}
