/*
 * Static setters that fill SettingFragment's configRepository and preferences fields. Both must be
 * set before the rest of its onCreate, which reads them right away.
 */
package com.quavorio.individual.mobile_ui.setting;

import app.viewmodel.ConfigRepository;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

public final class SettingFragmentInjector {
    public static void setConfigRepository(SettingFragment target, ConfigRepository configRepository) {
        target.configRepository = configRepository;
    }
    
    public static void setPreferences(SettingFragment target, PreferenceStore preferences) {
        target.preferences = preferences;
    }
}
