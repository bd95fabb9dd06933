package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.roster.RosterActivity;

/**
 * Injector for RosterActivity, with a builder type.
 */
public interface RosterActivitySubcomponent extends f.a.b<RosterActivity> {
    abstract class RosterActivitySubcomponentBuilder extends f.a.b.a<RosterActivity> {

    }
}
