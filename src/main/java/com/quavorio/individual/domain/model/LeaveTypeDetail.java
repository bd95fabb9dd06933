/*
 * Pairs one LeaveInfo with its CalNoOfDay result and stores both references as given.
 */
package com.quavorio.individual.domain.model;

public class LeaveTypeDetail {
    public LeaveInfo leaveInfo;
    public CalNoOfDay calNoOfDay;

    public LeaveTypeDetail(LeaveInfo leaveInfo, CalNoOfDay calNoOfDay) {
        this.leaveInfo = leaveInfo;
        this.calNoOfDay = calNoOfDay;
    }


}
