/*
 * Provides NotificationApi to the injection graph by giving the ServiceFactory from its provider
 * to ServiceModule.provideLocationService; get() and the static proxy reach the same module call
 * and null check.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.NotificationApi;
import app.api.ServiceFactory;

public final class QuiteHourRepositoryFactory implements dagger.internal.Factory<NotificationApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<ServiceFactory> dependencyProvider;

  public QuiteHourRepositoryFactory(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NotificationApi get() {
    // The ServiceFactory is fetched and the module method called on each get(), so any reuse comes
    // from the module, not this class.
    return proxyProvideQuiteHourRepository(module, dependencyProvider.get());
  }

  public static QuiteHourRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    return new QuiteHourRepositoryFactory(module, dependencyProvider);
  }

  public static NotificationApi proxyProvideQuiteHourRepository(ServiceModule instance,
      ServiceFactory dependency) {
    NotificationApi api = instance.provideLocationService(dependency);
    // A null result fails here with a NullPointerException carrying this message.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
