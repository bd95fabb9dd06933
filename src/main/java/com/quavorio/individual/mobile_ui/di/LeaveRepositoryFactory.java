/*
 * Supplies GeoFenceApi to the injection graph by passing the ServiceFactory from its provider to
 * ServiceModule.provideInviteService; get() and the static proxy end in the same call and null
 * check.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.GeoFenceApi;
import app.api.ServiceFactory;

public final class LeaveRepositoryFactory implements dagger.internal.Factory<GeoFenceApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<ServiceFactory> dependencyProvider;

  public LeaveRepositoryFactory(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GeoFenceApi get() {
    // A ServiceFactory is fetched and the module method is called on every get(), with no caching
    // here.
    return proxyProvideLeaveRepository(module, dependencyProvider.get());
  }

  public static LeaveRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    return new LeaveRepositoryFactory(module, dependencyProvider);
  }

  public static GeoFenceApi proxyProvideLeaveRepository(ServiceModule instance,
      ServiceFactory dependency) {
    GeoFenceApi api = instance.provideInviteService(dependency);
    // A null api raises a NullPointerException with this message instead of being returned.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
