/*
 * Wraps ServiceModule.provideProfileService as a Dagger Factory for AuthApi: get resolves a
 * ServiceFactory from the provider and passes it with the module to the static provide method,
 * which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.AuthApi;
import app.api.ServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideProfileServiceFactory implements Factory<AuthApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideProfileServiceFactory(ServiceModule module,
                                        Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideProfileServiceFactory create(ServiceModule module,
                                                      Provider<ServiceFactory> configProvider) {
        return new ProvideProfileServiceFactory(module, configProvider);
    }

    public static AuthApi provideProfileService(ServiceModule instance,
                                                 ServiceFactory configProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive a null AuthApi.
        return Preconditions.checkNotNull(instance.provideProfileService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthApi get() {
        // Resolves the ServiceFactory anew on every call and keeps no result here, so any reuse
        // depends on the provider's scoping.
        return provideProfileService(module, configProvider.get());
    }
}
