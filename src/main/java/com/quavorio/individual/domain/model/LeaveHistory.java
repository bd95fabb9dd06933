/*
 * One row of a user's own leave history: type, name, from and to values, status, the fromHD and
 * toHD values, and an attachment flag.
 */
package com.quavorio.individual.domain.model;

public class LeaveHistory {
    public String type, from, to, status, id, name,fromHD,toHD;
    public boolean hasAttachment;

    /**
     * The id comes first in the constructor, ahead of type, which differs from the field order.
     */
    public LeaveHistory(String id,String type, String name, String from, String to, String status,String fromHD,String toHD,boolean hasAttachment) {
        this.id=id;
        this.type = type;
        this.name = name;
        this.from = from;
        this.to = to;
        this.status = status;
        this.fromHD=fromHD;
        this.toHD=toHD;
        this.hasAttachment=hasAttachment;
    }
}
