/*
 * Turns a notifications API response into one entity holding the filter list and the notification
 * list, each kept in response order. Filters are copied field by field; each notification is
 * copied with its payload, and sender details are added only when the payload names a sender.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.NotificationsResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.data.model.NotificationListEntity.Filter;
import com.quavorio.individual.data.model.NotificationListEntity.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationListMapper {

    public NotificationListEntity map(ApiResponse apiResponse) {
        List<Notification> notifications = new ArrayList<>();
        List<Filter> filters = new ArrayList<>();

        // The Gson round trip converts the loosely typed data field into NotificationsResponse;
        // filters and notifications are both iterated, so neither may be null.
        NotificationsResponse notificationsResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), NotificationsResponse.class);
        for (NotificationsResponse.NotificationFilter notificationFilter : notificationsResponse.filters) {
            Filter filter = new Filter(notificationFilter.name, notificationFilter.isDefault, notificationFilter.show, notificationFilter.ids);
            filters.add(filter);
        }

        for (NotificationsResponse.NotificationItem notificationItem : notificationsResponse.notifications) {
            // Every notification must carry a privatePayload, which is read before the sender
            // check; without a sender the three sender fields become empty strings.
            if (notificationItem.privatePayload.sender == null) {
                app.data.response.NotificationsResponse.NotificationPayload payload = notificationItem.privatePayload;
                // The ninth argument is always zero in both branches and does not come from the
                // response.
                Notification notification = new Notification(notificationItem.id, notificationItem.type, notificationItem.expiresOn, notificationItem.subject, notificationItem.message, payload.leaveId, payload.url, payload.userType, 0, notificationItem.dateAdded, "", "", "");
                notifications.add(notification);
            } else {
                app.data.response.NotificationsResponse.NotificationPayload payload = notificationItem.privatePayload;
                app.data.response.NotificationsResponse.NotificationSender sender = notificationItem.privatePayload.sender;
                // With a sender, its userGuid, name and companyGuid fill the last three arguments,
                // in that order.
                Notification notification = new Notification(notificationItem.id, notificationItem.type, notificationItem.expiresOn, notificationItem.subject, notificationItem.message, payload.leaveId, payload.url, payload.userType, 0, notificationItem.dateAdded, sender.userGuid, sender.name, sender.companyGuid);
                notifications.add(notification);
            }

        }
        NotificationListEntity notificationListEntity = new NotificationListEntity(filters, notifications);
        return notificationListEntity;
    }
}
