/*
 * Static setters that assign SearchActivity's preferences and viewModelFactory fields directly
 * from the given instances; each call overwrites the previous value.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class SearchActivityInjector {

    public static void injectListener(SearchActivity target, PreferenceStore listener) {
        target.preferences = listener;
    }

    public static void injectHelper(SearchActivity target, ViewModelFactory helper) {
        target.viewModelFactory = helper;
    }
}
