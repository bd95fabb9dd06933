/*
 * Pairs two day values, leaveDay and leaveDayMin, stored as doubles so they can hold fractions.
 */
package com.quavorio.individual.data.model;

public class CalNoOfDayEntity {
    public double leaveDay ;
    public double leaveDayMin ;

    public CalNoOfDayEntity(double leaveDay, double leaveDayMin){
        this.leaveDay = leaveDay;
        this.leaveDayMin = leaveDayMin;
    }
}
