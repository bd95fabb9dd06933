package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.ViewLogActivity;

/**
 * Injector for ViewLogActivity, with a builder type.
 */
public interface ViewLogActivitySubcomponent extends f.a.b<ViewLogActivity> {
    abstract class ViewLogActivitySubcomponentBuilder extends f.a.b.a<ViewLogActivity> {

    }
}
