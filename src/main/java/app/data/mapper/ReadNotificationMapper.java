/*
 * Turns read-notification records into ReadNotificationEntity objects that carry only each
 * record's notificationId, in input order.
 */
package app.data.mapper;

import app.data.model.dto.ReadNotificationDto;
import com.quavorio.individual.data.model.ReadNotificationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer for ReadNotification list
 */
public class ReadNotificationMapper {

    /**
     * Returns a new list, which is empty for empty input; this mapper offers no reverse
     * conversion.
     */
    public List<ReadNotificationEntity> toEntities(List<ReadNotificationDto> readNotificationRecords){
        List<ReadNotificationEntity> notificationEntities = new ArrayList<>();
        for(ReadNotificationDto readNotificationDto : readNotificationRecords){
            notificationEntities.add(new ReadNotificationEntity(readNotificationDto.notificationId));
        }
        return notificationEntities;
    }
}
