/*
 * Turns a stored read-notification entity into a DTO by copying its notification_id into the DTO's
 * only field; a null entity throws NullPointerException.
 */
package app.data.mapper;

import com.quavorio.individual.data.model.ReadNotificationEntity;

import app.data.model.dto.ReadNotificationDto;

public class ReadNotificationEntityMapper {

    public ReadNotificationDto toReadNotificationDto(ReadNotificationEntity readNotificationEntity){
        return new ReadNotificationDto(readNotificationEntity.notification_id);
    }
}
