package app.cache.store;

import app.domain.NotificationApi;
import app.domain.NotificationQueryApi;
import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.List;

/**
 * Local notification store. Several methods forward to differently named API calls, so check the
 * mapping before changing either side.
 */
public class NotificationDataSource implements NotificationQueryApi {
    private NotificationApi source;
    NotificationDataSource(NotificationApi source){
        this.source = source;
    }


    @Override
    public h.a.b clearNotifications() {
        System.out.println("Delete Notification Database");
        return this.source.clearNotifications();
    }

    @Override
    public h.a.p<List<ReadNotificationEntity>> getReadNotifications() {
        return this.source.getReadNotifications();
    }

    @Override
    public h.a.b markAllRead() {
        System.out.println("Delete Filter Notification Database");
        return this.source.markAllRead();
    }

    @Override
    public h.a.p<NotificationListEntity> getNotifications() {
        return this.source.getNotificationsList();
    }

    @Override
    public h.a.p<NotificationListEntity> getNotificationHistory() {
        return this.source.getUnreadNotifications();
    }

    @Override
    public h.a.p<NotificationListEntity> getPendingNotifications() {
        return this.source.getNotifications();
    }

    @Override
    public h.a.p<NotificationListEntity> getNotificationsByType(String type) {
        return this.source.getNotificationById(type);
    }

    @Override
    public h.a.p<NotificationListEntity> getNotificationsByRange(String from, String to) {
        throw new UnsupportedOperationException("Fetching Notification is not available in cache data store.");
    }
}
