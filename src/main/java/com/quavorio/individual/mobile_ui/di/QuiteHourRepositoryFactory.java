package com.quavorio.individual.mobile_ui.di;

import app.api.NotificationApi;
import app.api.ServiceFactory;

/**
 * Supplies a NotificationApi made by ServiceModule.provideLocationService.
 */
public final class QuiteHourRepositoryFactory implements f.b.d_2<NotificationApi> {
  private final ServiceModule module;

  private final i.a.a<ServiceFactory> dependencyProvider;

  public QuiteHourRepositoryFactory(ServiceModule module,
      i.a.a<ServiceFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NotificationApi get() {
    // The ServiceFactory is read on each call and the api is not cached here.
    return proxyProvideQuiteHourRepository(module, dependencyProvider.get());
  }

  public static QuiteHourRepositoryFactory create(ServiceModule module,
      i.a.a<ServiceFactory> dependencyProvider) {
    return new QuiteHourRepositoryFactory(module, dependencyProvider);
  }

  public static NotificationApi proxyProvideQuiteHourRepository(ServiceModule instance,
      ServiceFactory dependency) {
    NotificationApi api = instance.provideLocationService(dependency);
    // The message states that provideLocationService must not return null.
    f.b.h_2.c(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
