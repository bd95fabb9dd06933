/*
 * Flat record for one calendar entry. It combines leave fields (ID, type, name, status, colour,
 * taken date-time, AM/PM string, taken date range) with holiday fields (holidayDate, holidayName)
 * and the staff member's department, GUID, full name and profile. An isHoliday flag sits alongside
 * them. The constructor takes all fifteen values in field order and stores them as given.
 */
package com.quavorio.individual.data.model;

public class CalendarEntity  {
    public String leaveID;
    public String department;
    public String userGuid;
    public String fullName;
    /**
     * leaveType is the only numeric field. Status and colour are kept as the strings passed in.
     */
    public int leaveType;
    public String leaveName;
    public String leaveStatus;
    public String leaveColor;
    public String takenDateTime;
    public String ampm;
    public String holidayDate;
    public String holidayName;
    public String profile;
    public boolean isHoliday;
    public String takenDateRange;

    /**
     * isHoliday is the fourteenth argument, between profile and takenDateRange. Two swapped String
     * arguments still compile.
     */
    public CalendarEntity(String leaveID, String department, String userGuid, String fullName, int leaveType, String leaveName, String leaveStatus, String leaveColor, String takenDateTime, String ampm, String holidayDate, String holidayName, String profile,boolean isHoliday, String takenDateRange) {
        this.leaveID = leaveID;
        this.department = department;
        this.userGuid = userGuid;
        this.fullName = fullName;
        this.leaveType = leaveType;
        this.leaveName = leaveName;
        this.leaveStatus = leaveStatus;
        this.leaveColor = leaveColor;
        this.takenDateTime = takenDateTime;
        this.ampm = ampm;
        this.holidayDate = holidayDate;
        this.holidayName = holidayName;
        this.profile = profile;
        this.isHoliday = isHoliday;
        this.takenDateRange = takenDateRange;
    }
}
