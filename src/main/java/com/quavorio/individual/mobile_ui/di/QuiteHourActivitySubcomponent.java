package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.quitehour.QuiteHourActivity;

/**
 * Injector for QuiteHourActivity, with a builder type.
 */
public interface QuiteHourActivitySubcomponent extends f.a.b<QuiteHourActivity> {
    abstract class QuiteHourActivitySubcomponentBuilder extends f.a.b.a<QuiteHourActivity> {

    }
}
