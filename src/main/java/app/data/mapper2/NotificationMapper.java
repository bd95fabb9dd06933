/*
 * Converts a notification list between entity and domain form in both directions. Each direction
 * rebuilds the filter list and the notification list element by element, keeping order, and wraps
 * both lists in the target type.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.NotificationListEntity;
import com.quavorio.individual.domain.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationMapper {
    public NotificationMapper() {
    }

    public Notification toDomain(NotificationListEntity entity){
        List<Notification.Filter> filterList = new ArrayList<>();

        List<Notification.Noti> notiList = new ArrayList<>();

        // entity.filterList and entity.notificationList must both be non-null. Empty lists produce
        // a Notification with empty lists.
        for(NotificationListEntity.Filter filter : entity.filterList){
            // the show flag is taken from the stored filter
            filterList.add(new Notification.Filter(filter.name,filter.adefault,filter.show,filter.ids));
        }
        for(NotificationListEntity.Notification noti : entity.notificationList){
            // Thirteen fields are passed by position. The domain side names two of them leaveId
            // and senderCompanyGuid, while the entity uses leaveID and sendercompanyGuid.
            notiList.add(new Notification.Noti(noti.id,noti.type,noti.expiresOn,noti.subject,noti.message,noti.leaveID,noti.url,noti.userType,noti.status,noti.dateAdded,noti.senderGuid,noti.senderName,noti.sendercompanyGuid));
        }
        return new Notification(filterList,notiList);
    }

    public NotificationListEntity toEntity(Notification domain){
        List<NotificationListEntity.Filter> filterList = new ArrayList<>();
        List<NotificationListEntity.Notification> notiList = new ArrayList<>();
        NotificationListEntity notificationListEntity ;
        for(Notification.Filter filter : domain.notiFilterList){
            filterList.add(new NotificationListEntity.Filter(filter.name,filter.adefault,filter.show,filter.ids));
        }
        for(Notification.Noti noti : domain.notiList){
            notiList.add(new NotificationListEntity.Notification(noti.id,noti.type,noti.expiresOn,noti.subject,noti.message,noti.leaveId,noti.url,noti.userType,noti.status,noti.dateAdded,noti.senderGuid,noti.senderName,noti.senderCompanyGuid));
        }
        notificationListEntity = new NotificationListEntity(filterList,notiList);

        return notificationListEntity;
    }
}
