/*
 * Supplies UserApi to the injection graph: the ServiceFactory from its provider goes to
 * ServiceModule.provideHolidayService, and both get() and the static proxy share that call and its
 * null check.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.ServiceFactory;
import app.api.UserApi;

public final class PayslipRepositoryFactory implements dagger.internal.Factory<UserApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<ServiceFactory> dependencyProvider;

  public PayslipRepositoryFactory(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UserApi get() {
    // Each get() fetches the ServiceFactory again and calls the module method anew; nothing is
    // cached.
    return proxyProvidePayslipRepository(module, dependencyProvider.get());
  }

  public static PayslipRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    return new PayslipRepositoryFactory(module, dependencyProvider);
  }

  public static UserApi proxyProvidePayslipRepository(ServiceModule instance,
      ServiceFactory dependency) {
    UserApi api = instance.provideHolidayService(dependency);
    // If the module method returns null, this throws a NullPointerException with the given
    // message.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
