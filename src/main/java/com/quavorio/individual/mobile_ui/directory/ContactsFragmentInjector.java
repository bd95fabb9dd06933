/*
 * Writes the view-model factory straight into ContactsFragment's package-private injected field,
 * which requires the same package.
 */
package com.quavorio.individual.mobile_ui.directory;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ContactsFragmentInjector {

    public static void injectViewModelFactory(ContactsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
