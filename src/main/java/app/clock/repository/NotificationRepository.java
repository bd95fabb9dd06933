package app.clock.repository;

import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.domain.model.ReadNotification;

import java.util.List;

import h.a.b;
import h.a.p;

public interface NotificationRepository {

    /**
     * A notification is fetched by site and notification ID together.
     */
    p<Notification> getNotification(String siteID, String notificationID);

    b clearNotifications();

    p<List<ReadNotification>> getReadNotifications();

    b deleteAllNotifications();

    p<Notification> getLatestNotification();

    /**
     * Deletes notifications by an int ID range; the shown signature does not settle whether the
     * bounds are inclusive.
     */
    b deleteNotificationRange(int startId, int endId);

    p<Notification> getUnreadNotification();

    b deleteNotification(int notificationid);

    /**
     * Marking as read takes a ReadNotification rather than an ID.
     */
    b markNotificationRead(ReadNotification notification);

    p<Notification> getFirstNotification();

    /**
     * Despite the siteId parameter name, this is the by-ID lookup.
     */
    p<Notification> getNotificationById(String siteId);

    b saveNotification(Notification notification);

    b updateNotification(Notification notification);

}
