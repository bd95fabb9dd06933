package app.domain;

import com.quavorio.individual.data.model.NotificationListEntity;

/**
 * Search notifications by a query string and a filter.
 */
public interface NotificationSearchApi {
    h.a.p<NotificationListEntity> getNotificationSearch(String query, String filter);
}
