/*
 * Describes one leave type whose days run out, with its expiry date and the days left, and exposes
 * them only through getters.
 */
package com.quavorio.individual.domain.model;

public class LeaveExpiry {
    /**
     * These fields are package-private and not final, so classes in this package can still change
     * them.
     */
    String leaveName,expireOn;
    /**
     * A double, so a fraction such as 0.5 of a day fits.
     */
    double leftDays;

    public LeaveExpiry(String leaveName, String expireOn, double leftDays) {
        this.leaveName = leaveName;
        this.expireOn = expireOn;
        this.leftDays = leftDays;
    }

    public String getExpireOn() {
        return expireOn;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public double getLeftDays() {
        return leftDays;
    }
}
