/*
 * Static setters that write a PreferenceStore and a ViewModelFactory into SettingActivity's
 * package-private fields. The factory must be set before onCreate builds the view model.
 */
package com.quavorio.individual.mobile_ui.setting;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class SettingActivityInjector {
    public static void setPreferences(SettingActivity target, PreferenceStore preferences) {
        target.preferences = preferences;
    }
    
    public static void setViewModelFactory(SettingActivity target, ViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
