/*
 * Wraps PreferencesModule.providePreferences as a Dagger Factory for SharedPreferences: get
 * resolves the Application from its provider and passes it with the module to the static provide
 * method, which rejects a null result; the result feeds ProvideConfigFactory.
 */
package com.quavorio.individual.mobile_ui.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;
    private final Provider<Application> applicationProvider;

    public ProvideSharedPreferencesFactory(PreferencesModule module,
                                           Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ProvideSharedPreferencesFactory create(PreferencesModule module,
                                                         Provider<Application> applicationProvider) {
        return new ProvideSharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences providePreferences(PreferencesModule instance,
                                                       Application applicationProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive null SharedPreferences.
        return Preconditions.checkNotNull(instance.providePreferences(applicationProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        // Resolves the Application and reopens the preferences through the module on every call;
        // this class caches nothing.
        return providePreferences(module, applicationProvider.get());
    }
}
