/*
 * Static setters that place a PreferenceStore and a ViewModelFactory into ViewLogDetailActivity's
 * fields. Each one only assigns its argument, so it has to run before the activity reads that
 * field.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ViewLogDetailActivityInjector {
    /**
     * Despite its name, this assigns the PreferenceStore to the activity's preferences field.
     */
    public static void injectPresenter(ViewLogDetailActivity viewLogDetailActivity, PreferenceStore preferenceStore) {
        viewLogDetailActivity.preferences = preferenceStore;
    }

    public static void injectComponent(ViewLogDetailActivity viewLogDetailActivity, ViewModelFactory viewModelFactory) {
        viewLogDetailActivity.viewModelFactory = viewModelFactory;
    }
}
