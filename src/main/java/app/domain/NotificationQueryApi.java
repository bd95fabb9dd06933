package app.domain;

import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.List;

/**
 * Notification reads plus the markAllRead and clearNotifications writes.
 */
public interface NotificationQueryApi {
    h.a.p<NotificationListEntity> getNotifications();
    h.a.p<List<ReadNotificationEntity>> getReadNotifications();
    h.a.b markAllRead();
    h.a.b clearNotifications();
    /**
     * These queries take no arguments and each returns a single NotificationListEntity.
     */
    h.a.p<NotificationListEntity> getNotificationHistory();

    h.a.p<NotificationListEntity> getPendingNotifications();

    h.a.p<NotificationListEntity> getNotificationsByType(String msg);

    /**
     * The range ids are strings here but ints in NotificationApi.deleteNotificationRange.
     */
    h.a.p<NotificationListEntity> getNotificationsByRange(String startId, String endId);
}
