package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.setting.SettingActivity;

/**
 * Injector for SettingActivity, with a builder type.
 */
public interface SettingActivitySubcomponent extends f.a.b<SettingActivity> {
    abstract class SettingActivitySubcomponentBuilder extends f.a.b.a<SettingActivity> {

    }
}
