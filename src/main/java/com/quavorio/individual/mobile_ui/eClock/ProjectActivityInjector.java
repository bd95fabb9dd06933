/*
 * Sets ProjectActivity's package-private injected fields from outside the class; both must be in
 * place before its onCreate builds the view model and reads the time-clock configuration.
 */
package com.quavorio.individual.mobile_ui.eClock;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ProjectActivityInjector {

    public static void injectViewModelFactory(ProjectActivity projectActivity, ViewModelFactory viewModelFactory){
        projectActivity.viewModelFactory4 = viewModelFactory;
    }
    public static void injectTimeClockComponent(ProjectActivity projectActivity, PreferenceStore preferenceStore){
        projectActivity.timeClockComponent = preferenceStore;
    }
}
