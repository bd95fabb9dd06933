/*
 * Static helper that assigns a ViewModelFactory to LocalClockLogFragment's package-private field,
 * which that fragment later uses to obtain its view model.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class LocalClockLogFragmentInjector {
    public static void injectViewModelFactory(LocalClockLogFragment localClockLogFragment, ViewModelFactory viewModelFactory) {
        localClockLogFragment.viewModelFactory = viewModelFactory;
    }
}
