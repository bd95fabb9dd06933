/*
 * Wraps ServiceModule.provideOrgService as a Dagger Factory for SafeEntryApi: get resolves a
 * ServiceFactory from the provider and passes it with the module to the static provide method,
 * which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.SafeEntryApi;
import app.api.ServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOrgServiceFactory implements Factory<SafeEntryApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideOrgServiceFactory(ServiceModule module,
                                    Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideOrgServiceFactory create(ServiceModule module,
                                                  Provider<ServiceFactory> configProvider) {
        return new ProvideOrgServiceFactory(module, configProvider);
    }

    public static SafeEntryApi provideOrgService(ServiceModule instance,
                                                  ServiceFactory configProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive a null SafeEntryApi.
        return Preconditions.checkNotNull(instance.provideOrgService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SafeEntryApi get() {
        // Resolves the ServiceFactory anew on every call and keeps no result here, so any reuse
        // depends on the provider's scoping.
        return provideOrgService(module, configProvider.get());
    }
}
