/*
 * Groups a list of shifts with two leave lists, the user's own and those of colleagues.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;
import java.util.List;

public class UpcomingShift {
    public List<Shift> shifts = new ArrayList();
    public List<Leave> myLeaveList = new ArrayList();
    public List<Leave> colleagueLeaveList = new ArrayList();

    /**
     * The arguments replace the empty default lists, so a null argument leaves that field null.
     */
    public UpcomingShift(List<Shift> shifts, List<Leave> myLeaveList, List<Leave> colleagueLeaveList) {
        this.shifts = shifts;
        this.myLeaveList = myLeaveList;
        this.colleagueLeaveList = colleagueLeaveList;
    }
}
