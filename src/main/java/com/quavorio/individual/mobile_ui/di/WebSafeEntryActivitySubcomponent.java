/*
 * Declares a Dagger Android injector that fills the injected members of a WebSafeEntryActivity,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eClock.WebSafeEntryActivity;
import dagger.android.AndroidInjector;

public interface WebSafeEntryActivitySubcomponent extends AndroidInjector<WebSafeEntryActivity> {

    abstract class Builder extends AndroidInjector.Builder<WebSafeEntryActivity> {
    }
}
