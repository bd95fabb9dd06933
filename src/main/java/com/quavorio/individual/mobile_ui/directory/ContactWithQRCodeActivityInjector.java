/*
 * Lets the component set ContactWithQRCodeActivity's view-model factory field from outside the
 * class; AppComponentImpl calls it while injecting that activity.
 */
package com.quavorio.individual.mobile_ui.directory;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

/**
 * Assigns the injected member of ContactWithQRCodeActivity by hand; it must be set before the
 * activity's onCreate builds its view model.
 */
public final class ContactWithQRCodeActivityInjector {

    public static void injectViewModelFactory(ContactWithQRCodeActivity activity, ViewModelFactory viewModelFactory) {
        // The assignment overwrites any earlier value, so a second injection replaces the factory
        // the activity holds.
        activity.viewModelFactory = viewModelFactory;
    }
}
