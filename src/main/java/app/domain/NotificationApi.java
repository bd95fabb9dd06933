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
    h.a.b saveNotification(NotificationListEntity notificationListEntity);

    /**
     * Getting notification list
     * @return NotificationListEntity
     */
    h.a.p<NotificationListEntity> getNotifications();

    /**
     * Getting notification list
     * @return NotificationListEntity
     */
    h.a.p<NotificationListEntity> getNotificationsList();

    /**
     * Getting unread notification list
     * @return NotificationListEntity
     */
    h.a.p<NotificationListEntity> getUnreadNotifications();

    /**
     * Update notification entity
     * @param notificationListEntity NotificationListEntity
     */
    h.a.b updateNotification(NotificationListEntity notificationListEntity);

    /**
     * Getting Notification By Id
     * @param objectId objectId of notification
     * @return NotificationListEntity
     */
    h.a.p<NotificationListEntity> getNotificationById(String objectId);

    /**
     * Delete notification by id
     */
    h.a.b deleteNotification(int id);

    /**
     * delete notifications in a range of start id to end id
     */
    h.a.b deleteNotificationRange(int startId,int endId);

    /**
     * Save Read Notification
     */
    h.a.b saveReadNotification(ReadNotificationEntity readNotificationEntity);

    /**
     * Get all Read Notification List
     */
    h.a.p<List<ReadNotificationEntity>> getReadNotifications();

    /**
     * Mark all notifications as read
     */
    h.a.b markAllRead();

    /**
     * Clear Notification List
     */
    h.a.b clearNotifications();
}
