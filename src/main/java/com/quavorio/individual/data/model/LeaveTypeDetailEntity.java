/*
 * Pairs a CalNoOfDayEntity with the LeaveInfoEntity of one leave type, both kept as given.
 */
package com.quavorio.individual.data.model;

public class LeaveTypeDetailEntity {
    public CalNoOfDayEntity calNoOfDayEntity;
    public LeaveInfoEntity leaveInfo;

    public LeaveTypeDetailEntity(CalNoOfDayEntity calNoOfDayEntity, LeaveInfoEntity leaveInfo) {
        this.calNoOfDayEntity = calNoOfDayEntity;
        this.leaveInfo = leaveInfo;
    }
}
