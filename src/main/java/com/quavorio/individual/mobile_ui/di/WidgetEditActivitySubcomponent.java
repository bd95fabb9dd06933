package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.dashboard.WidgetEditActivity;

/**
 * Injector for WidgetEditActivity, with a builder type.
 */
public interface WidgetEditActivitySubcomponent extends f.a.b<WidgetEditActivity> {
    abstract class WidgetEditActivitySubcomponentBuilder extends f.a.b.a<WidgetEditActivity> {

    }
}
