/*
 * Dagger Android injector for SettingActivity, with a nested builder that seeds the activity and
 * builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.setting.SettingActivity;

public interface SettingActivitySubcomponent extends dagger.android.AndroidInjector<SettingActivity> {
    abstract class SettingActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SettingActivity> {

    }
}
