package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.viewlog.ServerClockLogFragment;

/**
 * Injector for ServerClockLogFragment, with a builder type.
 */
public interface ViewLogFragmentSubcomponent extends f.a.b<ServerClockLogFragment> {
    abstract class ViewLogFragmentSubcomponentBuilder extends f.a.b.a<ServerClockLogFragment> {

    }
}
