/*
 * Wraps ServiceModule.provideAccountService as a Dagger Factory for TimeClockApi: get resolves a
 * ServiceFactory from the provider and passes it with the module to the static provide method,
 * which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.ServiceFactory;
import app.api.TimeClockApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAccountServiceFactory implements Factory<TimeClockApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideAccountServiceFactory(ServiceModule module,
                                        Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideAccountServiceFactory create(ServiceModule module,
                                                      Provider<ServiceFactory> configProvider) {
        return new ProvideAccountServiceFactory(module, configProvider);
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, so callers
     * never receive a null TimeClockApi.
     */
    public static TimeClockApi provideAccountService(ServiceModule instance,
                                                      ServiceFactory configProvider) {
        return Preconditions.checkNotNull(instance.provideAccountService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeClockApi get() {
        // Resolves the ServiceFactory anew on every call and keeps no result here, so any reuse
        // depends on the provider's scoping.
        return provideAccountService(module, configProvider.get());
    }
}
