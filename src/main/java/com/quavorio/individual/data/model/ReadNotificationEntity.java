/*
 * Carries one notification id, stored in the snake_case field notification_id.
 */
package com.quavorio.individual.data.model;

public class ReadNotificationEntity {
    public int notification_id;

    public ReadNotificationEntity(int notification_id) {
        this.notification_id = notification_id;
    }
}
