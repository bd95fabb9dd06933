/*
 * Holds one entry of a leave action history: the action taken, the leave ID, the requester's name
 * and user GUID, the leave name, the from and to values with their fromHD and toHD companions, a
 * profile image and an attachment flag.
 */
package com.quavorio.individual.domain.model;

public class LeaveActionHistory {
    public String action,leaveID,name,leaveName,from,to,profileImage,userGuid,fromHD,toHD;
    public boolean hasAttachment;

    /**
     * Each argument goes to the field of the same name without any check, so null or empty strings
     * are kept as they are.
     */
    public LeaveActionHistory(String action, String leaveID, String name, String leaveName, String from, String to, String profileImage, String userGuid, String fromHD, String toHD, boolean hasAttachment) {
        this.action=action;
        this.leaveID=leaveID;
        this.name=name;
        this.leaveName=leaveName;
        this.from=from;
        this.to=to;
        this.profileImage=profileImage;
        this.userGuid=userGuid;
        this.fromHD=fromHD;
        this.toHD=toHD;
        this.hasAttachment=hasAttachment;
    }
}
