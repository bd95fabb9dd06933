/*
 * Static helper that assigns a ViewModelFactory to ServerClockLogFragment's package-private field,
 * which setupViewModels uses in onCreate.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ServerClockLogFragmentInjector {
    public static void injectViewModelFactory(ServerClockLogFragment serverClockLogFragment, ViewModelFactory viewModelFactory) {
        serverClockLogFragment.viewModelFactory = viewModelFactory;
    }
}
