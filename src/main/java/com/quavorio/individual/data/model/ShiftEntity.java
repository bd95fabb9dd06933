/*
 * Holds one user's entry for a date: shift name and hours, off and rest-day flags, leave details,
 * department and team. There is no constructor, so fields start null or false.
 */
package com.quavorio.individual.data.model;

public class ShiftEntity {
	public String date;
	public String userGUID;
	public String fullName;
	public String img_url;
	public String dateName;
	public String ph;
	public boolean offDay;
	public boolean restDay;
	public String shiftName;
	public String startHM;
	public String endHM;
	public String ampm;
	public String leaveType;
	public String leaveDescr;
	public String leaveColor;
	public String leaveName;
	public String department;
	public String team;
}
