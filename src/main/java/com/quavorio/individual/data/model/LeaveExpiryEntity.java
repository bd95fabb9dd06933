/*
 * Read-only record of a leave name, its expiry string and days left, exposed only through getters.
 */
package com.quavorio.individual.data.model;

public class LeaveExpiryEntity {
    /**
     * Fields have package access, so classes in this package can still change them directly.
     */
    String leaveName;

    public String getExpireOn() {
        return expireOn;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public double getLeftDays() {
        return leftDays;
    }

    String expireOn;
    double leftDays;

    public LeaveExpiryEntity(String leaveName, String expireOn, double leftDays) {
        this.leaveName = leaveName;
        this.expireOn = expireOn;
        this.leftDays = leftDays;
    }
}
