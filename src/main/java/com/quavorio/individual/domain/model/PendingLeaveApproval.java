/*
 * One leave request waiting for approval, with the requester, leave name, from and to values, the
 * fromHD and toHD values, an image and an attachment flag.
 */
package com.quavorio.individual.domain.model;

public class PendingLeaveApproval {

    public String leaveID;
    public String name;
    public String leaveName;
    public String from;
    public String to;
    public String fromHD;
    public String toHD;
    public boolean hasAttachment;
    public String profileImage;
    public String userGUID;


    /**
     * The userguid argument is stored in userGUID. profileImage and userguid come before fromHD
     * and toHD, so the argument order differs from the field order.
     */
    public PendingLeaveApproval(String leaveID, String name, String leaveName, String from, String to, String profileImage, String userguid, String fromHD, String toHD, boolean hasAttachment) {
        this.leaveID = leaveID;
        this.name = name;
        this.leaveName = leaveName;
        this.from = from;
        this.to = to;
        this.profileImage = profileImage;
        this.userGUID = userguid;
        this.fromHD = fromHD;
        this.toHD = toHD;
        this.hasAttachment = hasAttachment;
    }
}
