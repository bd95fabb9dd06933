/*
 * Converts between lists of Item and the notification list of a NotificationListEntity. toEntity
 * copies thirteen fields per item and pairs them with an empty filter list. toRecords reads only
 * the notification list, so filters never pass through this mapper.
 */
package app.data.mapper;

import app.data.model.dto.Item;
import com.quavorio.individual.data.model.NotificationListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer for Notification list
 */
public class NotificationMapper {

     /**
      * Copies id through senderCompanyGuid in the Notification constructor's order, with leaveId
      * before url; an empty input gives an entity with two empty lists.
      */
     public NotificationListEntity toEntity(List<Item> itemArrayList){


        List<NotificationListEntity.Notification> notificationArrayList = new ArrayList<>();
        ArrayList<NotificationListEntity.Filter> filterArrayList = new ArrayList<>();

        for(Item item : itemArrayList){

            notificationArrayList.add(new NotificationListEntity.Notification(item.id,item.type,item.expiresOn,item.subject,
                    item.message,item.leaveId,item.url,item.userType,item.status,item.dateAdded,item.senderGuid,
                    item.senderName,item.senderCompanyGuid));
        }
        return new NotificationListEntity(filterArrayList,notificationArrayList);
    }

     /**
      * The Item constructor takes fourteen arguments. The sixth is always the literal "public",
      * and url comes before leaveID, the reverse of their order in toEntity.
      */
     public List<Item> toRecords(NotificationListEntity notificationListEntity){
        List<Item> itemArrayList = new ArrayList<>();
        for(NotificationListEntity.Notification notification : notificationListEntity.notificationList){
            itemArrayList.add(new Item(notification.id,notification.type,notification.expiresOn,notification.subject,
                    notification.message,"public",notification.url,notification.leaveID,notification.userType,
                    notification.status,notification.dateAdded,notification.senderGuid,notification.senderName,
                    notification.sendercompanyGuid));
        }
        return itemArrayList;
    }
}
