package app.clock;

import app.api.NotificationApi;
import app.data.mapper3.NotificationListMapper;

/**
 * Builds a NotificationRepositoryImpl. Providers are resolved on each get, never in the
 * constructor.
 */
public final class NotificationRepositoryFactory implements f.b.d_2<NotificationRepositoryImpl> {
  private final i.a.a<NotificationApi> apiServiceProvider;

  private final i.a.a<NotificationListMapper> mapperProvider;

  public NotificationRepositoryFactory(i.a.a<NotificationApi> apiServiceProvider,
      i.a.a<NotificationListMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Returns a new repository on every call.
   */
  @Override
  public NotificationRepositoryImpl get() {
    return new NotificationRepositoryImpl(apiServiceProvider.get(), mapperProvider.get());
  }

  public static NotificationRepositoryFactory create(
      i.a.a<NotificationApi> apiServiceProvider, i.a.a<NotificationListMapper> mapperProvider) {
    return new NotificationRepositoryFactory(apiServiceProvider, mapperProvider);
  }
}
