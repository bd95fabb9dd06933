/*
 * Groups shift entries with two leave lists, one for the user's own leave and one for colleagues'
 * leave.
 */
package com.quavorio.individual.data.model;

import java.util.ArrayList;
import java.util.List;

public class UpcomingShiftEntity {
	public List<ShiftEntity> shiftEntityList = new ArrayList<>();
	public List<LeaveEntity> myLeaveEntityList = new ArrayList<>();
	public List<LeaveEntity> colleagueLeaveEntityList = new ArrayList<>();

	/**
	 * Keeps the three empty lists from the initialisers.
	 */
	public UpcomingShiftEntity() {
	}

	/**
	 * Replaces the default lists with the given references, so passing null leaves that field
	 * null.
	 */
	public UpcomingShiftEntity(List<ShiftEntity> shiftEntityList, List<LeaveEntity> myLeaveEntityList, List<LeaveEntity> colleagueLeaveEntityList) {
		this.shiftEntityList = shiftEntityList;
		this.myLeaveEntityList = myLeaveEntityList;
		this.colleagueLeaveEntityList = colleagueLeaveEntityList;
	}
}
