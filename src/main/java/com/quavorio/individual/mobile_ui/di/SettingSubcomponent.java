/*
 * Declares a Dagger Android injector for SettingFragment instances, whose nested Builder creates
 * it for a given fragment.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.setting.SettingFragment;
import dagger.android.AndroidInjector;

public interface SettingSubcomponent extends AndroidInjector<SettingFragment> {

    abstract class Builder extends AndroidInjector.Builder<SettingFragment> {
    }
}
