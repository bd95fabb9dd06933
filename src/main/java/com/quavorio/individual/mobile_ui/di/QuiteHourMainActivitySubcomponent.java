package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.quitehour.QuiteHourMainActivity;

/**
 * Injector for QuiteHourMainActivity, with a builder type.
 */
public interface QuiteHourMainActivitySubcomponent extends f.a.b<QuiteHourMainActivity> {
    abstract class QuiteHourMainActivitySubcomponentBuilder extends f.a.b.a<QuiteHourMainActivity> {

    }
}
