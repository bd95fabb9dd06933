/*
 * Declares a Dagger Android injector that fills the injected members of a
 * ContactDirectoryFragment, built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.directory.ContactDirectoryFragment;
import dagger.android.AndroidInjector;

public interface DirectoryListSubcomponent extends AndroidInjector<ContactDirectoryFragment> {

    abstract class Builder extends AndroidInjector.Builder<ContactDirectoryFragment> {
    }
}
