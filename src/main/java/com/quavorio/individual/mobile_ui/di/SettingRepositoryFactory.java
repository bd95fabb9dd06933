package com.quavorio.individual.mobile_ui.di;

import app.api.PayslipApi;
import app.api.ServiceFactory;

/**
 * Supplies a PayslipApi made by ServiceModule.provideNoticeService.
 */
public final class SettingRepositoryFactory implements f.b.d_2<PayslipApi> {
  private final ServiceModule module;

  private final i.a.a<ServiceFactory> dependencyProvider;

  public SettingRepositoryFactory(ServiceModule module,
      i.a.a<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PayslipApi get() {
    // The ServiceFactory is read on each call and the api is not cached here.
    return proxyProvideSettingRepository(module, dependencyProvider.get());
  }

  public static SettingRepositoryFactory create(ServiceModule module,
      i.a.a<ServiceFactory> dependencyProvider) {
    return new SettingRepositoryFactory(module, dependencyProvider);
  }

  public static PayslipApi proxyProvideSettingRepository(ServiceModule instance,
      ServiceFactory dependency) {
    PayslipApi api = instance.provideNoticeService(dependency);
    // The message states that provideNoticeService must not return null.
    f.b.h_2.c(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
