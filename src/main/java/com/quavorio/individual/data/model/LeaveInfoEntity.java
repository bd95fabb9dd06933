/*
 * Holds one leave type's figures as doubles: balances, pending, taken, adjustment, LBF,
 * entitlement and earned amounts, plus attachment and remarks rules.
 */
package com.quavorio.individual.data.model;

public class LeaveInfoEntity {
    public String leaveType, asAtDate, expireDate;
    public double balance, pending, taken, adjustment, LBF, entitlement, balanceAsAt, earned, earnedOnExpiryDay;
    /**
     * allowAttachment is an int while ifAttachmentMandatory is a boolean; the two are set
     * separately and nothing here checks that they agree.
     */
    public int leaveCode, allowAttachment;
    public boolean ifAttachmentMandatory, ifRemarksMandatory, perIncident;

    /**
     * Parameter order differs from field order: leaveCode comes second and perIncident sits
     * between asAtDate and expireDate, so callers must follow this signature, not the field list.
     */
    public LeaveInfoEntity(String leaveType, int leaveCode, double entitlement, double adjustment, double balance, double balanceAsAt, double LBF, double pending, double taken, String asAtDate, boolean perIncident, String expireDate, double earned, double earnedOnExpiryDay, int allowAttachment, boolean ifAttachmentMandatory, boolean ifRemarksMandatory) {
        this.leaveType = leaveType;
        this.leaveCode = leaveCode;
        this.entitlement = entitlement;
        this.adjustment = adjustment;
        this.balance = balance;
        this.balanceAsAt = balanceAsAt;
        this.LBF = LBF;
        this.pending = pending;
        this.taken = taken;
        this.allowAttachment = allowAttachment;
        this.ifAttachmentMandatory = ifAttachmentMandatory;
        this.ifRemarksMandatory = ifRemarksMandatory;
        this.perIncident = perIncident;
        this.earned = earned;
        this.earnedOnExpiryDay = earnedOnExpiryDay;
        this.expireDate = expireDate;
        this.asAtDate = asAtDate;
    }
}
