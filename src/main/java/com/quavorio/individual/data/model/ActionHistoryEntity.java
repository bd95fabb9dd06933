/*
 * Carries one action-history entry for a leave record. It holds the action, leaveID and leaveName,
 * the person's name, userGuid and profileImage, from/to strings with separate fromHD and toHD
 * strings, and an attachment flag. Every field is public and set by the single constructor in
 * declaration order.
 */
package com.quavorio.individual.data.model;

public class ActionHistoryEntity {

    public String action;
    public String leaveID;
    public String name;
    public String leaveName;
    public String from;
    public String to;
    public String profileImage;
    public String userGuid;
    public String fromHD;
    public String toHD;
    public boolean hasAttachment ;

    public ActionHistoryEntity(String action, String leaveID,String name, String leaveName, String from, String to, String profileImage, String userGuid,String fromHD,String toHD,boolean hasAttachment) {
        this.action = action;
        this.leaveID = leaveID;
        this.name = name;
        this.leaveName = leaveName;
        this.from = from;
        this.to = to;
        this.profileImage = profileImage;
        this.userGuid = userGuid;
        this.fromHD = fromHD;
        this.toHD = toHD;
        this.hasAttachment = hasAttachment;
    }

}
