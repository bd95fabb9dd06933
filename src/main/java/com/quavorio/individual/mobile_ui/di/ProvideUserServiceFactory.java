/*
 * Wraps ServiceModule.provideUserService as a Dagger Factory for ProjectApi: get resolves a
 * ServiceFactory from the provider and passes it with the module to the static provide method,
 * which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.ProjectApi;
import app.api.ServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserServiceFactory implements Factory<ProjectApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideUserServiceFactory(ServiceModule module, Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideUserServiceFactory create(ServiceModule module,
                                                   Provider<ServiceFactory> configProvider) {
        return new ProvideUserServiceFactory(module, configProvider);
    }

    public static ProjectApi provideUserService(ServiceModule instance,
                                                 ServiceFactory configProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive a null ProjectApi.
        return Preconditions.checkNotNull(instance.provideUserService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProjectApi get() {
        // Resolves the ServiceFactory anew on every call and keeps nothing, so reuse depends on
        // provider scoping.
        return provideUserService(module, configProvider.get());
    }
}
