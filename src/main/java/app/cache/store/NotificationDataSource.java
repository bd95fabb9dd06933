/*
 * Adapts a NotificationApi to NotificationQueryApi, forwarding most calls and returning the api's
 * Observable or Completable unchanged. Several methods map to api calls with different names, so
 * keep the pairing in mind when changing either side.
 */
package app.cache.store;

import app.domain.NotificationApi;
import app.domain.NotificationQueryApi;
import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.List;

public class NotificationDataSource implements NotificationQueryApi {
    private NotificationApi source;
    NotificationDataSource(NotificationApi source){
        this.source = source;
    }


    /**
     * The line prints when this method is called and the Completable is created, before any
     * subscriber runs the clear.
     */
    @Override
    public io.reactivex.Completable clearNotifications() {
        System.out.println("Delete Notification Database");
        return this.source.clearNotifications();
    }

    @Override
    public io.reactivex.Observable<List<ReadNotificationEntity>> getReadNotifications() {
        return this.source.getReadNotifications();
    }

    @Override
    public io.reactivex.Completable markAllRead() {
        System.out.println("Delete Filter Notification Database");
        return this.source.markAllRead();
    }

    @Override
    public io.reactivex.Observable<NotificationListEntity> getNotifications() {
        return this.source.getNotificationsList();
    }

    @Override
    public io.reactivex.Observable<NotificationListEntity> getUnreadNotifications() {
        return this.source.getUnreadNotifications();
    }

    /**
     * Maps to the api's getNotifications, while getNotifications above maps to
     * getNotificationsList.
     */
    @Override
    public io.reactivex.Observable<NotificationListEntity> getPendingNotifications() {
        return this.source.getNotifications();
    }

    /**
     * Passes the type string to getNotificationById as its only argument.
     */
    @Override
    public io.reactivex.Observable<NotificationListEntity> getNotificationsByType(String type) {
        return this.source.getNotificationById(type);
    }

    /**
     * Always throws instead of returning an Observable, so queries by range cannot be served
     * through this class.
     */
    @Override
    public io.reactivex.Observable<NotificationListEntity> getNotificationsByRange(String from, String to) {
        throw new UnsupportedOperationException("Fetching Notification is not available in cache data store.");
    }
}
