/*
 * Maps the notification storage layers to domain Notification and ReadNotification objects. Remote
 * fetches go through the remote side of a DataSourcePair. Reads and some writes go through the
 * pair's local side, while other writes go through the separately injected localSource. Every
 * write is wrapped in Completable.defer, so the underlying call happens at subscription, once per
 * subscriber, rather than when the repository method is invoked. Reads map each emitted entity
 * with the mapper matching its shape.
 */
package app.repository;

import app.cache.store.DataSourcePair;
import app.clock.repository.NotificationRepository;
import app.data.mapper2.NotificationMapper;
import app.data.mapper2.ReadNotificationListMapper;
import app.data.mapper2.ReadNotificationToEntityMapper;
import app.domain.NotificationApi;

import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;
import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.domain.model.ReadNotification;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class NotificationRepositoryImpl implements NotificationRepository {
    private NotificationMapper notificationMapper;
    private NotificationApi localSource;
    /**
     * Despite its name, remoteSource supplies both getRemote() for network fetches and getLocal()
     * for several local reads and writes.
     */
    private DataSourcePair remoteSource;
    private ReadNotificationToEntityMapper readNotificationMapper;
    private ReadNotificationListMapper readNotificationListMapper;


    @Inject
    public NotificationRepositoryImpl(DataSourcePair remoteSource,
                                      NotificationApi localSource,
                                      NotificationMapper mapper,
                                      ReadNotificationToEntityMapper readNotificationToEntityMapper, ReadNotificationListMapper readNotificationListMapper) {
        this.notificationMapper = mapper;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.readNotificationMapper = readNotificationToEntityMapper;
        this.readNotificationListMapper = readNotificationListMapper;
    }

    @Override
    public Observable<Notification> getNotification(String fcmToken, String lastUpdateDate) {
        // Fetches from the remote side with the token and last update date, and converts each
        // NotificationListEntity to a domain Notification.
        return remoteSource.getRemote().getNotificationsByRange(fcmToken, lastUpdateDate).map(new Function<NotificationListEntity, Notification>() {
            @Override
            public Notification apply(NotificationListEntity notificationListEntity) {
                return notificationMapper.toDomain(notificationListEntity);
            }
        });
    }

    @Override
    public Completable clearNotifications() {
        // defer delays the call to clearNotifications until subscription. The local side's clear
        // therefore runs once for each subscriber and never runs without a subscriber.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                return remoteSource.getLocal().clearNotifications();
            }
        });
    }

    @Override
    public Observable<List<ReadNotification>> getReadNotifications() {
        // Reads through the pair's local side and converts each list with
        // readNotificationListMapper.
        return remoteSource.getLocal().getReadNotifications().map(new Function<List<ReadNotificationEntity>, List<ReadNotification>>() {
            @Override
            public List<ReadNotification> apply(List<ReadNotificationEntity> readNotificationEntities) {
                return readNotificationListMapper.map(readNotificationEntities);
            }
        });
    }

    @Override
    public Completable deleteAllNotifications() {
        // Deferred call to markAllRead on the pair's local side. On NotificationCacheImpl,
        // markAllRead deletes all filter-DAO rows.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                return remoteSource.getLocal().markAllRead();
            }
        });
    }

    @Override
    public Observable<Notification> getLatestNotification() {
        // Maps each NotificationListEntity from the local side's getNotifications to a domain
        // Notification.
        return remoteSource.getLocal().getNotifications().map(new Function<NotificationListEntity, Notification>() {
            @Override
            public Notification apply(NotificationListEntity notificationListEntity) {
                return notificationMapper.toDomain(notificationListEntity);
            }
        });
    }

    @Override
    public Completable deleteNotificationRange(int fromId, int toId) {
        // Goes through the injected localSource, not the pair; defer makes the range update happen
        // at subscription.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                return localSource.deleteNotificationRange(fromId, toId);
            }
        });
    }

    @Override
    public Completable deleteNotification(int notificationIds) {
        // Deferred, like deleteNotificationRange; the id is passed unchanged to localSource.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                return localSource.deleteNotification(notificationIds);
            }
        });
    }

    @Override
    public Observable<Notification> getUnreadNotification() {
        // This calls getUnreadNotifications on the local side of the pair, not the injected
        // localSource.
        return remoteSource.getLocal().getUnreadNotifications().map(new Function<NotificationListEntity, Notification>() {
            @Override
            public Notification apply(NotificationListEntity notificationListEntity) {
                return notificationMapper.toDomain(notificationListEntity);
            }
        });
    }

    @Override
    public Completable markNotificationRead(ReadNotification readNotification) {
        // The mapping runs inside the deferred callable, so a mapper exception is delivered as
        // onError at subscription.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                return localSource.saveReadNotification(readNotificationMapper.toReadNotificationEntity(readNotification));
            }
        });
    }

    @Override
    public Observable<Notification> getFirstNotification() {
        // Reads getPendingNotifications on the pair's local side and maps the result with
        // notificationMapper.
        return remoteSource.getLocal().getPendingNotifications().map(new Function<NotificationListEntity, Notification>() {
            @Override
            public Notification apply(NotificationListEntity notificationListEntity) {
                return notificationMapper.toDomain(notificationListEntity);
            }
        });
    }

    @Override
    public Observable<Notification> getNotificationById(String notificationId) {
        // Passes notificationId to getNotificationsByType on the pair's local side and maps the
        // result with notificationMapper.
        return remoteSource.getLocal().getNotificationsByType(notificationId).map(new Function<NotificationListEntity, Notification>() {
            @Override
            public Notification apply(NotificationListEntity notificationListEntity) {
                return notificationMapper.toDomain(notificationListEntity);
            }
        });
    }

    @Override
    public Completable saveNotification(Notification notification) {
        // Maps to an entity and saves through localSource at subscription time; the mapping
        // happens per subscription too.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                return localSource.saveNotification(notificationMapper.toEntity(notification));
            }
        });
    }

    @Override
    public Completable updateNotification(Notification notification) {
        // Same deferred pattern as saveNotification, but calls updateNotification on localSource.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                return localSource.updateNotification(notificationMapper.toEntity(notification));
            }
        });
    }
}
