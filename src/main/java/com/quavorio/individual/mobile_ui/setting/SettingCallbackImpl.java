/*
 * Implements the empty SettingCallback interface and only keeps the SettingActivity that created
 * it.
 */
package com.quavorio.individual.mobile_ui.setting;

public final class SettingCallbackImpl implements SettingActivity.SettingCallback {
    public final SettingActivity activity;
    
    public SettingCallbackImpl(final SettingActivity activity) {
        this.activity = activity;
    }
}
