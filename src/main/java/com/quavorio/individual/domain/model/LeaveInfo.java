/*
 * Holds one leave type's entitlement figures and its application rules. It stores the counts as
 * doubles, the dates as strings, and flags saying whether an attachment or remarks are required.
 */
package com.quavorio.individual.domain.model;

public class LeaveInfo {
    public String leaveType, expiryDate, asAtDate;
    /**
     * allowAttachment is an int while the two mandatory flags are booleans, so a caller reads it
     * by its numeric value.
     */
    public int leaveCode, allowAttachment;
    /**
     * Every count is a double, so half days such as 1.5 are kept exactly. Nothing here computes
     * balance from the other figures.
     */
    public double entitlement, adjustment, balance, LBF, pending, taken, earned, earnedOnExpiryDay, balanceAsAt;
    public boolean perIncident, ifAttachmentMandatory, ifRemarksMandatory;

    /**
     * The constructor order does not follow the field order: balanceAsAt comes right after
     * balance, and asAtDate comes after taken. Callers must match this sequence.
     */
    public LeaveInfo(String leaveType, int leaveCode, double entitlement, double adjustment, double balance, double balanceAsAt, double LBF, double pending, double taken, String asAtDate, boolean perIncident, String expiryDate, double earned, double earnedOnExpiryDay, int allowAttachment, boolean ifAttachmentMandatory, boolean ifRemarksMandatory) {
        this.leaveType = leaveType;
        this.leaveCode = leaveCode;
        this.entitlement = entitlement;
        this.adjustment = adjustment;
        this.balance = balance;
        this.balanceAsAt = balanceAsAt;
        this.LBF = LBF;
        this.pending = pending;
        this.taken = taken;
        this.asAtDate = asAtDate;
        this.perIncident = perIncident;
        this.expiryDate = expiryDate;
        this.earned = earned;
        this.earnedOnExpiryDay = earnedOnExpiryDay;
        this.allowAttachment = allowAttachment;
        this.ifAttachmentMandatory = ifAttachmentMandatory;
        this.ifRemarksMandatory = ifRemarksMandatory;

    }

}
