/*
 * Wraps a single notification id for a read request.
 */
package com.quavorio.individual.domain.model;

public class ReadNotification {

    public int notification_id;

    public ReadNotification(int notification_id) {
        this.notification_id = notification_id;
    }


}
