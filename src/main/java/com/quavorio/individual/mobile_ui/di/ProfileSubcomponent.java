/*
 * Declares a Dagger Android injector for MoreFragment instances, whose nested Builder creates it
 * for a given fragment.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.more.MoreFragment;
import dagger.android.AndroidInjector;

public interface ProfileSubcomponent extends AndroidInjector<MoreFragment> {

    abstract class Builder extends AndroidInjector.Builder<MoreFragment> {
    }
}
