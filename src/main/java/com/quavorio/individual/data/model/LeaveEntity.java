/*
 * Describes one leave entry for display, with duration as a double and status as an int code plus
 * a text description.
 */
package com.quavorio.individual.data.model;

public class LeaveEntity {
    public String name, image, position, leaveID, userGuid, from, to, fromHD, toHD;

    public double duration;
    public int leaveStatus;
    public String leaveStatusDescr, leaveName;

    /**
     * Shorter form without person details: name, image, position, fromHD and toHD stay null, so
     * display code must handle those nulls.
     */
    public LeaveEntity(String leaveID, String userGuid, String from, String to, double duration, int leaveStatus, String leaveStatusDescr, String leaveName) {
        this.leaveID = leaveID;
        this.userGuid = userGuid;
        this.from = from;
        this.to = to;
        this.duration = duration;
        this.leaveStatus = leaveStatus;
        this.leaveStatusDescr = leaveStatusDescr;
        this.leaveName = leaveName;
    }

    /**
     * Full form that also fills the person's name, image and position and the fromHD and toHD
     * values.
     */
    public LeaveEntity(String name, String image, String position, String leaveID, String userGuid, String from, String to, String fromHD, String toHD, double duration, int leaveStatus, String leaveStatusDescr, String leaveName) {
        this.name = name;
        this.image = image;
        this.position = position;
        this.leaveID = leaveID;
        this.userGuid = userGuid;
        this.from = from;
        this.to = to;
        this.fromHD = fromHD;
        this.toHD = toHD;
        this.duration = duration;
        this.leaveStatus = leaveStatus;
        this.leaveStatusDescr = leaveStatusDescr;
        this.leaveName = leaveName;
    }
}
