/*
 * Declares a Dagger Android injector that fills the injected members of a FullImageViewActivity,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leaveapproval.FullImageViewActivity;
import dagger.android.AndroidInjector;

public interface FullImageViewActivitySubcomponent extends AndroidInjector<FullImageViewActivity> {

    abstract class Builder extends AndroidInjector.Builder<FullImageViewActivity> {
    }
}
