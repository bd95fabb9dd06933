/*
 * Wraps each read-notification entity's notification_id in a new ReadNotification, giving one
 * entry per entity in input order; duplicate ids in the input stay duplicated in the output.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ReadNotificationEntity;
import com.quavorio.individual.domain.model.ReadNotification;

import java.util.ArrayList;
import java.util.List;

public class ReadNotificationListMapper {
    /**
     * An empty list gives an empty list; a null list throws NullPointerException.
     */
    public List<ReadNotification> map(List<ReadNotificationEntity> readNotificationEntityList){
        List<ReadNotification> readNotifications = new ArrayList<>();
        for(ReadNotificationEntity entity : readNotificationEntityList){
            ReadNotification readNotification = new ReadNotification(entity.notification_id);
            readNotifications.add(readNotification);
        }
        return readNotifications;
    }
}
