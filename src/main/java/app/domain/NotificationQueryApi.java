/*
 * Declares notification reads: all, unread, pending, by type or by id range. It also has two
 * Completable calls that mark all as read or clear the list.
 */
package app.domain;

import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.List;

public interface NotificationQueryApi {
    io.reactivex.Observable<NotificationListEntity> getNotifications();
    io.reactivex.Observable<List<ReadNotificationEntity>> getReadNotifications();
    io.reactivex.Completable markAllRead();
    io.reactivex.Completable clearNotifications();
    io.reactivex.Observable<NotificationListEntity> getUnreadNotifications();

    io.reactivex.Observable<NotificationListEntity> getPendingNotifications();

    io.reactivex.Observable<NotificationListEntity> getNotificationsByType(String msg);

    /**
     * The range bounds are Strings here, while NotificationApi.deleteNotificationRange takes int
     * ids.
     */
    io.reactivex.Observable<NotificationListEntity> getNotificationsByRange(String startId, String endId);
}
