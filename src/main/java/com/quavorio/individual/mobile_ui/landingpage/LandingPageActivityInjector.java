package com.quavorio.individual.mobile_ui.landingpage;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

public final class LandingPageActivityInjector {

    public static void setRemoteConfig(LandingPageActivity activity, PreferenceStore remoteConfig) {
        activity.remoteConfig = remoteConfig;
    }
}
