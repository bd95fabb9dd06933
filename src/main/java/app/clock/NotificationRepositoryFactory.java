/*
 * Builds NotificationRepositoryImpl objects for Dagger from a provider of the notification API and
 * a provider of the list mapper. Each get call creates a new repository and asks both providers
 * again, so the providers decide whether those dependencies are shared.
 */
package app.clock;

import app.api.NotificationApi;
import app.data.mapper3.NotificationListMapper;

public final class NotificationRepositoryFactory implements dagger.internal.Factory<NotificationRepositoryImpl> {
  private final javax.inject.Provider<NotificationApi> apiServiceProvider;

  private final javax.inject.Provider<NotificationListMapper> mapperProvider;

  public NotificationRepositoryFactory(javax.inject.Provider<NotificationApi> apiServiceProvider,
      javax.inject.Provider<NotificationListMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Order follows the constructor: API first, then mapper.
    return new NotificationRepositoryImpl(apiServiceProvider.get(), mapperProvider.get());
  }

  public static NotificationRepositoryFactory create(
      javax.inject.Provider<NotificationApi> apiServiceProvider, javax.inject.Provider<NotificationListMapper> mapperProvider) {
    return new NotificationRepositoryFactory(apiServiceProvider, mapperProvider);
  }
}
