package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.QuavoRioBackgroundService;

/**
 * Injector for QuavoRioBackgroundService, with a builder type.
 */
public interface QuavoRioBackgroundServiceSubcomponent extends f.a.b<QuavoRioBackgroundService> {
    abstract class QuavoRioBackgroundServiceSubcomponentBuilder extends f.a.b.a<QuavoRioBackgroundService> {

    }
}
