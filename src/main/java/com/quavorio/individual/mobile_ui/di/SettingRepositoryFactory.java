/*
 * Supplies PayslipApi to the injection graph: the ServiceFactory from its provider is passed to
 * ServiceModule.provideNoticeService, and get() and the static proxy end in the same call and null
 * check.
 */
package com.quavorio.individual.mobile_ui.di;

import app.api.PayslipApi;
import app.api.ServiceFactory;

public final class SettingRepositoryFactory implements dagger.internal.Factory<PayslipApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<ServiceFactory> dependencyProvider;

  public SettingRepositoryFactory(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PayslipApi get() {
    // A ServiceFactory is fetched and the module method called again on every get(); nothing is
    // cached.
    return proxyProvideSettingRepository(module, dependencyProvider.get());
  }

  public static SettingRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<ServiceFactory> dependencyProvider) {
    return new SettingRepositoryFactory(module, dependencyProvider);
  }

  public static PayslipApi proxyProvideSettingRepository(ServiceModule instance,
      ServiceFactory dependency) {
    PayslipApi api = instance.provideNoticeService(dependency);
    // A null api is rejected here with a NullPointerException and this message.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
