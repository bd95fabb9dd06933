/*
 * Wraps ServiceModule.provideSetService as a Dagger Factory for RosterApi: get resolves a
 * ServiceFactory from the provider and passes it with the module to the static provide method,
 * which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.RosterApi;
import app.api.ServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSetServiceFactory implements Factory<RosterApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideSetServiceFactory(ServiceModule module, Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideSetServiceFactory create(ServiceModule module,
                                                  Provider<ServiceFactory> configProvider) {
        return new ProvideSetServiceFactory(module, configProvider);
    }

    public static RosterApi provideSetService(ServiceModule instance,
                                               ServiceFactory configProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive a null RosterApi.
        return Preconditions.checkNotNull(instance.provideSetService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RosterApi get() {
        // Resolves the ServiceFactory anew on every call and keeps nothing, so reuse depends on
        // provider scoping.
        return provideSetService(module, configProvider.get());
    }
}
