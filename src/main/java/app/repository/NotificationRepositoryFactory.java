/*
 * Builds NotificationRepositoryImpl objects for Dagger. It holds providers for the DataSourcePair,
 * the NotificationApi local source and three notification mappers, and resolves all five on each
 * get() call.
 */
package app.repository;

import app.cache.store.DataSourcePair;
import app.data.mapper2.NotificationMapper;
import app.data.mapper2.ReadNotificationListMapper;
import app.data.mapper2.ReadNotificationToEntityMapper;
import app.domain.NotificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRepositoryFactory implements Factory<NotificationRepositoryImpl> {
  // The DataSourcePair gives the repository both its remote side and a second local side. The
  // NotificationApi provider supplies the separate localSource that some repository methods use
  // instead.
  private final Provider<DataSourcePair> remoteSourceProvider;

  private final Provider<NotificationApi> localSourceProvider;

  private final Provider<NotificationMapper> notificationMapperProvider;

  private final Provider<ReadNotificationToEntityMapper> readNotificationMapperProvider;

  private final Provider<ReadNotificationListMapper> readNotificationListMapperProvider;

  public NotificationRepositoryFactory(Provider<DataSourcePair> remoteSourceProvider,
      Provider<NotificationApi> localSourceProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<ReadNotificationToEntityMapper> readNotificationMapperProvider,
      Provider<ReadNotificationListMapper> readNotificationListMapperProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.notificationMapperProvider = notificationMapperProvider;
    this.readNotificationMapperProvider = readNotificationMapperProvider;
    this.readNotificationListMapperProvider = readNotificationListMapperProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Order must follow the NotificationRepositoryImpl constructor: pair, local source,
    // NotificationMapper, ReadNotificationToEntityMapper, then ReadNotificationListMapper.
    return new NotificationRepositoryImpl(remoteSourceProvider.get(), localSourceProvider.get(), notificationMapperProvider.get(), readNotificationMapperProvider.get(), readNotificationListMapperProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static NotificationRepositoryFactory create(
      Provider<DataSourcePair> remoteSourceProvider,
      Provider<NotificationApi> localSourceProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<ReadNotificationToEntityMapper> readNotificationMapperProvider,
      Provider<ReadNotificationListMapper> readNotificationListMapperProvider) {
    return new NotificationRepositoryFactory(remoteSourceProvider, localSourceProvider, notificationMapperProvider, readNotificationMapperProvider, readNotificationListMapperProvider);
  }
}
