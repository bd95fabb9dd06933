/*
 * Builds a ReadNotificationEntity from a ReadNotification's notification_id, the reverse of
 * ReadNotificationListMapper's per-item step.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ReadNotificationEntity;
import com.quavorio.individual.domain.model.ReadNotification;

public class ReadNotificationToEntityMapper {
    public ReadNotificationEntity toReadNotificationEntity(ReadNotification readNotification){
        return new ReadNotificationEntity(readNotification.notification_id);
    }
}
