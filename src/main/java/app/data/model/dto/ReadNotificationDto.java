/*
 * Holds one notification id, filled by ReadNotificationEntityMapper from an entity's
 * notification_id.
 */
package app.data.model.dto;

public class ReadNotificationDto {
    public int notificationId;
    public ReadNotificationDto(int id){
        this.notificationId = id;
    }
}
