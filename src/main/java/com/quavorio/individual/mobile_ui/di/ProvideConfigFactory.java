/*
 * Wraps ServiceModule.provideConfig as a Dagger Factory for ServiceFactory: get resolves
 * SharedPreferences from the provider and passes them with the module to the static provide
 * method, which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import android.content.SharedPreferences;
import app.api.ServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConfigFactory implements Factory<ServiceFactory> {
    private final ServiceModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    public ProvideConfigFactory(ServiceModule module,
                                Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProvideConfigFactory create(ServiceModule module,
                                              Provider<SharedPreferences> preferencesProvider) {
        return new ProvideConfigFactory(module, preferencesProvider);
    }

    public static ServiceFactory provideConfig(ServiceModule instance,
                                                SharedPreferences preferencesProvider) {
        // Throws NullPointerException with the given message when the module returns null; the
        // module builds a new ServiceFactory from the stored server URL.
        return Preconditions.checkNotNull(instance.provideConfig(preferencesProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceFactory get() {
        // Resolves the preferences and calls the module on every get, so each call here yields a
        // fresh ServiceFactory.
        return provideConfig(module, preferencesProvider.get());
    }
}
