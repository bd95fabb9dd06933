/*
 * Provides LeaveCalendarApi to the injection graph by passing the ServiceFactory from its provider
 * to ServiceModule.provideKeyService; both get() and the static proxy go through that call and its
 * null check.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.LeaveCalendarApi;
import app.api.ServiceFactory;

public final class ViewLogRepositoryFactory implements dagger.internal.Factory<LeaveCalendarApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<ServiceFactory> dependencyProvider;

  public ViewLogRepositoryFactory(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LeaveCalendarApi get() {
    // The ServiceFactory is fetched and the module method called on each get(), so any reuse of
    // the api comes from the module.
    return proxyProvideViewLogRepository(module, dependencyProvider.get());
  }

  public static ViewLogRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    return new ViewLogRepositoryFactory(module, dependencyProvider);
  }

  public static LeaveCalendarApi proxyProvideViewLogRepository(ServiceModule instance,
      ServiceFactory dependency) {
    LeaveCalendarApi api = instance.provideKeyService(dependency);
    // A null result fails here with a NullPointerException that carries this message.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
