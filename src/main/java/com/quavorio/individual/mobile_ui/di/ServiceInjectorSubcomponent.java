/*
 * Declares a Dagger Android injector for ConfigRepository instances, whose nested Builder creates
 * it for a given repository.
 */
package com.quavorio.individual.mobile_ui.di;

import app.viewmodel.ConfigRepository;
import dagger.android.AndroidInjector;

public interface ServiceInjectorSubcomponent extends AndroidInjector<ConfigRepository> {

    abstract class Builder extends AndroidInjector.Builder<ConfigRepository> {
    }
}
