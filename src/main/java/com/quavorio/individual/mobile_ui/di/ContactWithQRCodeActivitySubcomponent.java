/*
 * Declares a Dagger Android injector that fills the injected members of a
 * ContactWithQRCodeActivity, built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.directory.ContactWithQRCodeActivity;
import dagger.android.AndroidInjector;

public interface ContactWithQRCodeActivitySubcomponent extends AndroidInjector<ContactWithQRCodeActivity> {

    abstract class Builder extends AndroidInjector.Builder<ContactWithQRCodeActivity> {
    }
}
