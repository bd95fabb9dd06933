/*
 * Declares a notification search by query and filter that emits a NotificationListEntity.
 */
package app.domain;

import com.quavorio.individual.data.model.NotificationListEntity;

public interface NotificationSearchApi {
    io.reactivex.Observable<NotificationListEntity> getNotificationSearch(String query, String filter);
}
