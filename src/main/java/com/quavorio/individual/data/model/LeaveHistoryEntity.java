/*
 * One row of leave history: every value is a string except hasAttachment, so from, to and status
 * are neither parsed nor checked here.
 */
package com.quavorio.individual.data.model;

public class LeaveHistoryEntity {
    public String id, type, name, from, to, status, fromHD, toHD;
    public boolean hasAttachment;

    public LeaveHistoryEntity(String id, String type, String name, String from, String to, String status, String fromHD, String toHD, boolean hasAttachment) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.from = from;
        this.to = to;
        this.status = status;
        this.fromHD = fromHD;
        this.toHD = toHD;
        this.hasAttachment = hasAttachment;
    }
}
