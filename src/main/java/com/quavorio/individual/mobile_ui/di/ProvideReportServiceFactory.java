/*
 * Wraps ServiceModule.provideReportService as a Dagger Factory for UserImagesApi: get resolves a
 * ServiceFactory from the provider and passes it with the module to the static provide method,
 * which rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.ServiceFactory;
import app.api.UserImagesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReportServiceFactory implements Factory<UserImagesApi> {
    private final ServiceModule module;
    private final Provider<ServiceFactory> configProvider;

    public ProvideReportServiceFactory(ServiceModule module,
                                       Provider<ServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideReportServiceFactory create(ServiceModule module,
                                                     Provider<ServiceFactory> configProvider) {
        return new ProvideReportServiceFactory(module, configProvider);
    }

    public static UserImagesApi provideReportService(ServiceModule instance,
                                                      ServiceFactory configProvider) {
        // Throws NullPointerException with the given message when the module returns null, so
        // callers never receive a null UserImagesApi.
        return Preconditions.checkNotNull(instance.provideReportService(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserImagesApi get() {
        // Resolves the ServiceFactory anew on every call and keeps no result here, so any reuse
        // depends on the provider's scoping.
        return provideReportService(module, configProvider.get());
    }
}
