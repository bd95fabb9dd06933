/*
 * Static setters assign SignInActivity's package-private preferences and viewModelFactory fields
 * from outside the class, which works because both classes share this package.
 */
package com.quavorio.individual.mobile_ui.signin;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class SignInActivityFieldSetter {
    public static void setPreferences(SignInActivity activity, PreferenceStore preferences) {
        activity.preferences = preferences;
    }

    public static void setViewModelFactory(SignInActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
