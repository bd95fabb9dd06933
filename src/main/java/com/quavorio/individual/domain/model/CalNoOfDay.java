/*
 * Boxes two primitive doubles into public Double fields, so both start non-null after
 * construction.
 */
package com.quavorio.individual.domain.model;

public class CalNoOfDay {
    public Double leaveDay;
    public Double leaveDayMin;
    public CalNoOfDay(double leaveDay,double leaveDayMin){
        this.leaveDay=leaveDay;
        this.leaveDayMin=leaveDayMin;
    }
}
