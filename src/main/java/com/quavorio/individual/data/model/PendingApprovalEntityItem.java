/*
 * One leave awaiting approval: IDs, names, dates, profile image and the fromHD and toHD values,
 * plus whether it has an attachment.
 */
package com.quavorio.individual.data.model;

public class PendingApprovalEntityItem {
    public String leaveID,name,leaveName,from,to,profileImage,userGUID,fromHD,toHD;
    public boolean hasAttachment;

    /**
     * Arguments follow the field order; all but the last are strings.
     */
    public PendingApprovalEntityItem(String leaveID, String name, String leaveName, String from, String to, String profileImage, String userGUID, String fromHD, String toHD, boolean hasAttachment) {
        this.leaveID = leaveID;
        this.name = name;
        this.leaveName = leaveName;
        this.from = from;
        this.to = to;
        this.profileImage = profileImage;
        this.userGUID = userGUID;
        this.fromHD = fromHD;
        this.toHD = toHD;
        this.hasAttachment = hasAttachment;
    }
}
