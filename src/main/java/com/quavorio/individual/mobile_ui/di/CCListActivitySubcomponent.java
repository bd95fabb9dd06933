package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.CCListActivity;

/**
 * Injector for CCListActivity, with a builder type.
 */
public interface CCListActivitySubcomponent extends f.a.b<CCListActivity> {
    abstract class CCListActivitySubcomponentBuilder extends f.a.b.a<CCListActivity> {

    }
}
