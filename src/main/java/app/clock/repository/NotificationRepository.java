/*
 * Declares notification storage and retrieval: a fetch by site and notification ID; single reads
 * of the latest, first, unread or by-id notification; read tracking through ReadNotification; and
 * saves, updates and deletes by id, by id range, or of everything. The write methods return
 * Completable, which carries only completion or an error.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.domain.model.ReadNotification;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface NotificationRepository {

    Observable<Notification> getNotification(String siteID, String notificationID);

    Completable clearNotifications();

    Observable<List<ReadNotification>> getReadNotifications();

    Completable deleteAllNotifications();

    Observable<Notification> getLatestNotification();

    Completable deleteNotificationRange(int startId, int endId);

    Observable<Notification> getUnreadNotification();

    Completable deleteNotification(int notificationid);

    Completable markNotificationRead(ReadNotification notification);

    Observable<Notification> getFirstNotification();

    Observable<Notification> getNotificationById(String siteId);

    Completable saveNotification(Notification notification);

    Completable updateNotification(Notification notification);

}
