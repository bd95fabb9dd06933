/*
 * Wraps ServiceModule.provideMessageService as a Dagger Factory for TimeClockEntryApi: get
 * resolves a ServiceFactory from the provider and passes it with the module to the static provide
 * method, which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.ServiceFactory;
import app.api.TimeClockEntryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMessageServiceFactory implements Factory<TimeClockEntryApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideMessageServiceFactory(ServiceModule module,
                                        Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideMessageServiceFactory create(ServiceModule module,
                                                      Provider<ServiceFactory> configProvider) {
        return new ProvideMessageServiceFactory(module, configProvider);
    }

    public static TimeClockEntryApi provideMessageService(ServiceModule instance,
                                                           ServiceFactory configProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive a null TimeClockEntryApi.
        return Preconditions.checkNotNull(instance.provideMessageService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeClockEntryApi get() {
        // Resolves the ServiceFactory anew on every call and keeps no result here, so any reuse
        // depends on the provider's scoping.
        return provideMessageService(module, configProvider.get());
    }
}
