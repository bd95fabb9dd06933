/*
 * Wraps ServiceModule.provideAttendanceService as a Dagger Factory for UpcomingShiftApi: get
 * resolves a ServiceFactory from the provider and passes it with the module to the static provide
 * method, which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.ServiceFactory;
import app.api.UpcomingShiftApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAttendanceServiceFactory implements Factory<UpcomingShiftApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideAttendanceServiceFactory(ServiceModule module,
                                           Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideAttendanceServiceFactory create(ServiceModule module,
                                                         Provider<ServiceFactory> configProvider) {
        return new ProvideAttendanceServiceFactory(module, configProvider);
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, so callers
     * never receive a null UpcomingShiftApi.
     */
    public static UpcomingShiftApi provideAttendanceService(ServiceModule instance,
                                                             ServiceFactory configProvider) {
        return Preconditions.checkNotNull(instance.provideAttendanceService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpcomingShiftApi get() {
        // Resolves the ServiceFactory anew on every call and stores nothing here, so whether
        // instances are shared depends on the provider's scoping.
        return provideAttendanceService(module, configProvider.get());
    }
}
