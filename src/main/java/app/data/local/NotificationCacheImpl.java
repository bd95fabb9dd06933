/*
 * Backs the NotificationApi contract with three DAOs. The notification DAO holds Item rows, the
 * notification filter DAO holds AuthDto rows, and the read-notification DAO holds
 * ReadNotificationDto rows. Each DAO pairs with specific mappers: NotificationMapper for Item
 * lists, NotificationFilterMapper for AuthDto lists, ReadNotificationEntityMapper for read writes
 * and ReadNotificationMapper for read lists. Reads return mapped Observables. Every write calls
 * its DAO as soon as the method is invoked and returns an already completed Completable, so a
 * failure is thrown to the caller.
 */
package app.data.local;

import app.data.mapper.NotificationFilterMapper;
import app.data.mapper.NotificationMapper;
import app.data.mapper.ReadNotificationEntityMapper;
import app.data.mapper.ReadNotificationMapper;
import app.data.model.dto.AuthDto;
import app.data.model.dto.Item;
import app.data.model.dto.ReadNotificationDto;
import app.domain.NotificationApi;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class NotificationCacheImpl implements NotificationApi {
    private QuavoRioIndividualDatabase database;
    /**
     * Field names do not follow types. notificationEntityMapper is the NotificationMapper for the
     * notification DAO. notificationMapper is the NotificationFilterMapper for the filter DAO.
     * readNotificationMapper writes read rows. notificationListMapper reads read rows.
     */
    private NotificationMapper notificationEntityMapper;
    private NotificationFilterMapper notificationMapper;
    private ReadNotificationEntityMapper readNotificationMapper;
    private ReadNotificationMapper notificationListMapper;

    @Inject
    public NotificationCacheImpl(QuavoRioIndividualDatabase database, NotificationMapper notificationEntityMapper,
								 NotificationFilterMapper notificationMapper, ReadNotificationEntityMapper readNotificationMapper, ReadNotificationMapper notificationListMapper) {
        this.database = database;
        this.notificationEntityMapper = notificationEntityMapper;
        this.notificationMapper = notificationMapper;
        this.readNotificationMapper = readNotificationMapper;
        this.notificationListMapper = notificationListMapper;
    }
    @Override
    public Completable clearNotifications() {
        // Clears only the notification DAO; the filter and read-notification DAOs are not called
        // here.
        database.getNotificationDao().clear();
        return Completable.complete();
    }

    @Override
    public Observable<List<ReadNotificationEntity>> getReadNotifications() {
        // Each list of ReadNotificationDto from getReadedNotificationDao is converted with
        // notificationListMapper.
        return database.getReadedNotificationDao().getAll().map(new Function<List<ReadNotificationDto>, List<ReadNotificationEntity>>() {
            @Override
            public List<ReadNotificationEntity> apply(List<ReadNotificationDto> readNotificationDtos) {
                return notificationListMapper.toEntities(readNotificationDtos);
            }
        });
    }

    @Override
    public Completable markAllRead() {
        // Calls deleteAll on the notification filter DAO. The notification DAO that
        // getNotificationsList and getUnreadNotifications read is not called here.
        database.getNotificationFilterDao().deleteAll();
        return Completable.complete();
    }

    @Override
    public Completable deleteNotificationRange(int fromId, int toId) {
        // Delegates both bounds to updateItemStatus on the notification DAO; how the range is
        // applied is decided there.
        database.getNotificationDao().updateItemStatus(fromId,toId);
        return Completable.complete();
    }

    @Override
    public Completable deleteNotification(int notificationIds) {
        // Passes the single id straight to deleteItem on the notification DAO.
        database.getNotificationDao().deleteItem(notificationIds);
        return Completable.complete();
    }

    @Override
    public Completable saveReadNotification(ReadNotificationEntity readNotification) {
        // Converts the entity with readNotificationMapper and inserts it into the
        // read-notification DAO, which getReadNotifications reads back.
        database.getReadedNotificationDao().insert(readNotificationMapper.toReadNotificationDto(readNotification));
        return Completable.complete();
    }

    @Override
    public Completable saveNotification(NotificationListEntity notification) {
        // notificationMapper.toRecords expands one NotificationListEntity into the records that
        // insertAll stores in the filter DAO.
        database.getNotificationFilterDao().insertAll(notificationMapper.toRecords(notification));
        return Completable.complete();
    }

    @Override
    public Observable<NotificationListEntity> getNotifications() {
        // Reads every row of the filter DAO and folds the list back into one
        // NotificationListEntity with notificationMapper.toEntity.
        return database.getNotificationFilterDao().getAll().map(new Function<List<AuthDto>, NotificationListEntity>() {
            @Override
            public NotificationListEntity apply(List<AuthDto> authDtos) {
                return notificationMapper.toEntity(authDtos);
            }
        });
    }

    @Override
    public Completable updateNotification(NotificationListEntity notification) {
        // Writes through the notification DAO with notificationEntityMapper, not the filter DAO
        // that saveNotification uses.
        database.getNotificationDao().insertItems(notificationEntityMapper.toRecords(notification));
        return Completable.complete();
    }

    @Override
    public Observable<NotificationListEntity> getNotificationById(String notificationId) {
        // Looks up filter rows with getByName using notificationId and folds the result into one
        // NotificationListEntity.
        return database.getNotificationFilterDao().getByName(notificationId).map(new Function<List<AuthDto>, NotificationListEntity>() {
            @Override
            public NotificationListEntity apply(List<AuthDto> authDtos) {
                return notificationMapper.toEntity(authDtos);
            }
        });
    }

    @Override
    public Observable<NotificationListEntity> getNotificationsList() {
        // Each list of Item rows from the notification DAO becomes one NotificationListEntity
        // through notificationEntityMapper.
        return database.getNotificationDao().getItems().map(new Function<List<Item>, NotificationListEntity>() {
            @Override
            public NotificationListEntity apply(List<Item> notificationDtos) {
                return notificationEntityMapper.toEntity(notificationDtos);
            }
        });
    }

    @Override
    public Observable<NotificationListEntity> getUnreadNotifications() {
        // Same mapping as getNotificationsList, but sourced from getPendingItems.
        return database.getNotificationDao().getPendingItems().map(new Function<List<Item>, NotificationListEntity>() {
            @Override
            public NotificationListEntity apply(List<Item> notificationDtos) {
                return notificationEntityMapper.toEntity(notificationDtos);
            }
        });
    }
}
