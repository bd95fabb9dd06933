/*
 * Static setters that each copy one dependency, a view-model factory or a preference store, into a
 * field of a payslip history activity, with nothing checked or returned.
 */
package com.quavorio.individual.mobile_ui.payslip;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

/**
 * Sets the fields of PayslipHistoryActivity that Dagger injects; both must be set before its onCreate reads them.
 */
public final class PayslipHistoryActivityInjector {

    public static void injectViewModelFactory(PayslipHistoryActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPrefs(PayslipHistoryActivity instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
