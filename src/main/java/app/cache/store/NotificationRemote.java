/*
 * Implements NotificationQueryApi against a NotificationSearchApi, with only the date-range search
 * backed: getNotificationsByRange forwards its two dates to the api's getNotificationSearch. Every
 * other method throws UnsupportedOperationException as soon as it is called. DataSourcePair
 * exposes an instance of this class through getRemote.
 */
package app.cache.store;

import app.domain.NotificationQueryApi;
import app.domain.NotificationSearchApi;
import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.List;

public class NotificationRemote implements NotificationQueryApi {
    private NotificationSearchApi api;

    NotificationRemote(NotificationSearchApi api) {
        this.api = api;
    }

    /**
     * This throw and the others below happen at call time, not on subscription. The caller gets
     * the exception directly instead of an errored stream.
     */
    @Override
    public io.reactivex.Observable<NotificationListEntity> getNotifications() {
        throw new UnsupportedOperationException("Getting Notification is not available in remote data store.");
    }

    @Override
    public io.reactivex.Observable<NotificationListEntity> getUnreadNotifications() {
        throw new UnsupportedOperationException("Getting Unread Notification is not available in remote data store.");

    }

    @Override
    public io.reactivex.Observable<NotificationListEntity> getPendingNotifications() {
        throw new UnsupportedOperationException("Getting Notification All Filter is not available in remote data store.");


    }

    @Override
    public io.reactivex.Observable<NotificationListEntity> getNotificationsByType(String type) {
        throw new UnsupportedOperationException("Getting Notification Filter is not available in remote data store.");

    }

    /**
     * fromDate and toDate pass through as strings in that order. Nothing here parses or checks
     * them, so their format must already match what the api expects.
     */
    @Override
    public io.reactivex.Observable<NotificationListEntity> getNotificationsByRange(String fromDate, String toDate) {
        return api.getNotificationSearch(fromDate, toDate);
    }

    @Override
    public io.reactivex.Completable markAllRead() {
        throw new UnsupportedOperationException("Deleting Notification is not available in remote data store.");

    }

    @Override
    public io.reactivex.Observable<List<ReadNotificationEntity>> getReadNotifications() {
        throw new UnsupportedOperationException("Getting Read Notification List is not available in remote data store.");

    }

    @Override
    public io.reactivex.Completable clearNotifications() {
        throw new UnsupportedOperationException("Deleting Notification is not available in remote data store.");

    }
}
