/*
 * A single static setter that writes the activity's field directly; it works only from this
 * package and stores whatever factory it is given, null included.
 */
package com.quavorio.individual.mobile_ui.directory;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

/**
 * Assigns the injected member of ContactDetailActivity by hand; it must be set before the
 * activity builds its view model.
 */
public final class ContactDetailActivityInjector {

    public static void injectViewModelFactory(ContactDetailActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
