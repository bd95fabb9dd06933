package app.domain;

import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.List;

/**
 * API to sync notification
 */
public interface NotificationApi {
    
    /**
     * Save notification list
     * @param notificationListEntity NotificationListEntity
     */
    io.reactivex.Completable saveNotification(NotificationListEntity notificationListEntity);

    /**
     * Getting notification list
     * @return NotificationListEntity
     */
    io.reactivex.Observable<NotificationListEntity> getNotifications();

    /**
     * Getting notification list
     * @return NotificationListEntity
     */
    io.reactivex.Observable<NotificationListEntity> getNotificationsList();

    /**
     * Getting unread notification list
     * @return NotificationListEntity
     */
    io.reactivex.Observable<NotificationListEntity> getUnreadNotifications();

    /**
     * Update notification entity
     * @param notificationListEntity NotificationListEntity
     */
    io.reactivex.Completable updateNotification(NotificationListEntity notificationListEntity);

    /**
     * Getting Notification By Id
     * @param objectId objectId of notification
     * @return NotificationListEntity
     */
    io.reactivex.Observable<NotificationListEntity> getNotificationById(String objectId);

    /**
     * Delete notification by id
     */
    io.reactivex.Completable deleteNotification(int id);

    /**
     * delete notifications in a range of start id to end id
     */
    io.reactivex.Completable deleteNotificationRange(int startId,int endId);

    /**
     * Save Read Notification
     */
    io.reactivex.Completable saveReadNotification(ReadNotificationEntity readNotificationEntity);

    /**
     * Get all Read Notification List
     */
    io.reactivex.Observable<List<ReadNotificationEntity>> getReadNotifications();

    /**
     * Mark all notifications as read
     */
    io.reactivex.Completable markAllRead();

    /**
     * Clear Notification List
     */
    io.reactivex.Completable clearNotifications();
}
