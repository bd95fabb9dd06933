package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.LocalClockLogFragment;

/**
 * Injector for LocalClockLogFragment, with a builder type.
 */
public interface ViewLogListFragmentSubcomponent extends f.a.b<LocalClockLogFragment> {
    abstract class ViewLogListFragmentSubcomponentBuilder extends f.a.b.a<LocalClockLogFragment> {

    }
}
