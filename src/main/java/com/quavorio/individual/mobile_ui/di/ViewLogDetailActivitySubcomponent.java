package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.ViewLogDetailActivity;

/**
 * Injector for ViewLogDetailActivity, with a builder type.
 */
public interface ViewLogDetailActivitySubcomponent extends f.a.b<ViewLogDetailActivity> {
    abstract class ViewLogDetailActivitySubcomponentBuilder extends f.a.b.a<ViewLogDetailActivity> {

    }
}
