/*
 * Wraps ServiceModule.provideShiftService as a Dagger Factory for SelfStaffApi: get resolves a
 * ServiceFactory from the provider and passes it with the module to the static provide method,
 * which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.SelfStaffApi;
import app.api.ServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideShiftServiceFactory implements Factory<SelfStaffApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideShiftServiceFactory(ServiceModule module,
                                      Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideShiftServiceFactory create(ServiceModule module,
                                                    Provider<ServiceFactory> configProvider) {
        return new ProvideShiftServiceFactory(module, configProvider);
    }

    public static SelfStaffApi provideShiftService(ServiceModule instance,
                                                    ServiceFactory configProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive a null SelfStaffApi.
        return Preconditions.checkNotNull(instance.provideShiftService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelfStaffApi get() {
        // Resolves the ServiceFactory anew on every call and keeps no result here, so any reuse
        // depends on the provider's scoping.
        return provideShiftService(module, configProvider.get());
    }
}
