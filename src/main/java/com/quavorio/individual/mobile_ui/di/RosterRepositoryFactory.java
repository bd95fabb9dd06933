/*
 * Provides LeaveWorkflowApi to the injection graph: the ServiceFactory from its provider is passed
 * to ServiceModule.provideJobService, and get() and the static proxy go through that call and its
 * null check.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.LeaveWorkflowApi;
import app.api.ServiceFactory;

public final class RosterRepositoryFactory implements dagger.internal.Factory<LeaveWorkflowApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<ServiceFactory> dependencyProvider;

  public RosterRepositoryFactory(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LeaveWorkflowApi get() {
    // Every get() fetches a ServiceFactory and calls the module method again; this class caches
    // nothing.
    return proxyProvideRosterRepository(module, dependencyProvider.get());
  }

  public static RosterRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    return new RosterRepositoryFactory(module, dependencyProvider);
  }

  public static LeaveWorkflowApi proxyProvideRosterRepository(ServiceModule instance,
      ServiceFactory dependency) {
    LeaveWorkflowApi api = instance.provideJobService(dependency);
    // A null api stops here with a NullPointerException and this message.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
