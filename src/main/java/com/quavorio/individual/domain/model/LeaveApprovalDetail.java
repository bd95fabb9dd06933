/*
 * Carries the full detail of one leave request for an approval screen. It groups the company and
 * the RO and AO GUIDs, the RO and AO names with their approve and disapprove dates, and the
 * request itself: dates, duration, reasons, balance and status. The constructor copies every
 * argument into a public field, and callers can change any field afterwards.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class LeaveApprovalDetail {

    /**
     * The RO and AO dates and reasons are held as separate strings, so one side can be filled
     * while the other stays null or empty.
     */
    public String companyGuid, roGuid, aoGuid, ro, roApproveDate, roDisApproveDate;
    public String ao, aoApproveDate, aoDisApproveDate;
    /**
     * Balance, duration and the dates are kept as strings exactly as received, and nothing here
     * parses them.
     */
    public String attachment, balance, profileImage, leaveStatus, leaveID, userID, name, leaveCode, leaveName, from, to, duration, reason, roreason, aoreason, actionDate, fromHD, toHD;
    /**
     * The numeric status code sits beside the leaveStatus text, and nothing here keeps the two in
     * step.
     */
    public int leaveStatusCode;
    /**
     * The caller's list reference is stored, not copied, so later changes to that list show up
     * through this object.
     */
    public List<String> leaveStatusMsgs;

    /**
     * The parameters come in a long fixed order, with the int code and the message list last, so
     * any call site must match it exactly.
     */
    public LeaveApprovalDetail(String companyGuid, String roGuid, String aoGuid, String ro, String roApproveDate, String roDisApproveDate, String ao, String aoApproveDate, String aoDisApproveDate, String attachment, String balance, String profileImage, String leaveStatus, String leaveID, String userID, String name, String leaveCode, String leaveName, String from, String to, String duration, String reason, String roreason, String aoreason, String actionDate, String fromHD, String toHD, int leaveStatusCode, List<String> leaveStatusMsgs) {
        this.companyGuid = companyGuid;
        this.roGuid = roGuid;
        this.aoGuid = aoGuid;

        this.ro = ro;
        this.roApproveDate = roApproveDate;
        this.roDisApproveDate = roDisApproveDate;

        this.ro = ro;
        this.ao = ao;
        this.aoApproveDate = aoApproveDate;
        this.aoDisApproveDate = aoDisApproveDate;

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
