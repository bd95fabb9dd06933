/*
 * Supplies PayrollApi to the injection graph by handing the ServiceFactory from its provider to
 * ServiceModule.provideLeaveService; get() and the static proxy share that call and its null
 * check.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.PayrollApi;
import app.api.ServiceFactory;

public final class SearchRepositoryFactory implements dagger.internal.Factory<PayrollApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<ServiceFactory> dependencyProvider;

  public SearchRepositoryFactory(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PayrollApi get() {
    // On each call the ServiceFactory is fetched again and the module method rerun, with no
    // caching here.
    return proxyProvideSearchRepository(module, dependencyProvider.get());
  }

  public static SearchRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    return new SearchRepositoryFactory(module, dependencyProvider);
  }

  public static PayrollApi proxyProvideSearchRepository(ServiceModule instance,
      ServiceFactory dependency) {
    PayrollApi api = instance.provideLeaveService(dependency);
    // Null from the module method becomes a NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
