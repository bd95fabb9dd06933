/*
 * Flat holder for one leave request's approval details: the applicant, leave type, dates and
 * reasons, plus two stages named ro and ao, each with its own guid, name, approve date, disapprove
 * date and reason. Every field is public and is set only through the single constructor, which
 * takes all 29 values.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class LeaveApprovalDetailEntity {
    public String companyGuid;
    public String roGuid,aoGuid;
    public String ro;
    public String roApproveDate;
    public String roDisapproveDate;

    public String ao;
    public String aoApproveDate;
    public String aoDisapproveDate;

    public String attachment;
    /**
     * Balance and duration are strings here, unlike the doubles in LeaveEntity and
     * LeaveInfoEntity, so arithmetic on them needs parsing first.
     */
    public String balance;
    public String profileImage;
    public String leaveStatus;
    public String leaveID;
    public String userID;
    public String name;
    public String leaveCode;
    public String leaveName;
    public String from;
    public String to;
    public String duration;
    public String reason;

    public String roreason,aoreason;

    public String actionDate;
    public String fromHD;
    public String toHD;
    /**
     * Status is held twice, as leaveStatus text and as this int code; the constructor sets them
     * independently, so nothing keeps them in step.
     */
    public int leaveStatusCode;
    public List<String> leaveStatusMsgs;

    /**
     * Most of the 29 arguments are Strings, so swapping two of them still compiles; callers must
     * match positions exactly.
     */
    public LeaveApprovalDetailEntity(String companyGuid, String roGuid, String aoGuid, String ro, String roApproveDate, String roDisapproveDate, String ao, String aoApproveDate, String aoDisapproveDate, String attachment, String balance, String profileImage, String leaveStatus, String leaveID, String userID, String name, String leaveCode, String leaveName, String from, String to, String duration, String reason, String roreason, String aoreason, String actionDate, String fromHD, String toHD, int leaveStatusCode, List<String> leaveStatusMsgs) {
        this.companyGuid = companyGuid;

        this.roGuid=roGuid;
        this.aoGuid=aoGuid;
        this.ro = ro;
        this.roApproveDate = roApproveDate;
        this.roDisapproveDate = roDisapproveDate;
        this.ao = ao;
        this.aoApproveDate = aoApproveDate;
        this.aoDisapproveDate = aoDisapproveDate;
        this.attachment = attachment;
        this.balance = balance;
        this.profileImage = profileImage;
        this.leaveStatus = leaveStatus;
        this.leaveID = leaveID;
        this.userID = userID;
        this.name = name;
        this.leaveCode = leaveCode;
        this.leaveName = leaveName;
        this.from = from;
        this.to = to;
        this.duration = duration;
        this.reason = reason;
        this.roreason = roreason;
        this.aoreason = aoreason;
        this.actionDate = actionDate;
        this.fromHD = fromHD;
        this.toHD = toHD;
        this.leaveStatusCode = leaveStatusCode;
        this.leaveStatusMsgs = leaveStatusMsgs;
    }
}
