/*
 * Writes the package-private injected fields of MyPayslipActivity, which is only possible from the
 * same package; the factory is read by the view model lookup in onCreate, and the preference store
 * by the latest-payslip request.
 */
package com.quavorio.individual.mobile_ui.payslip;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

/**
 * Sets the fields of MyPayslipActivity that Dagger injects; both must be set before its onCreate reads them.
 */
public final class MyPayslipActivityInjector {

    public static void injectViewModelFactory(MyPayslipActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPrefs(MyPayslipActivity instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
