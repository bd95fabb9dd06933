/*
 * Declares a Dagger Android injector for ContactsFragment instances, whose nested Builder creates
 * the injector for a given fragment.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.directory.ContactsFragment;
import dagger.android.AndroidInjector;

public interface DirectorySubcomponent extends AndroidInjector<ContactsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ContactsFragment> {
    }
}
