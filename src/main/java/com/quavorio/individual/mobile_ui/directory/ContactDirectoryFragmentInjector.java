/*
 * Writes the field as given, with no checks; the fragment's own onCreate also fills it through the
 * application's fragment injector.
 */
package com.quavorio.individual.mobile_ui.directory;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

/**
 * Assigns the injected member of ContactDirectoryFragment by hand; needs same-package access to
 * the field.
 */
public final class ContactDirectoryFragmentInjector {

    public static void injectViewModelFactory(ContactDirectoryFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
