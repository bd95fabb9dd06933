/*
 * One roster cell for a person on a date: team, department, shift times, rest and off days, leave
 * details and an image link.
 */
package com.quavorio.individual.domain.model;

/**
 * Every string field starts as an empty string rather than null, so it can be read or shown before
 * anything is assigned. Both flags start false.
 */
public class Shift {
    public String team = "";
    public String department = "";
    public String userGUID = "";
    public String fullName = "";
    public String date = "";
    public String dateName = "";
    public String shiftName = "";
    public String startHM = "";
    public String endHM = "";
    public boolean restDay = false;
    public boolean offDay = false;
    public String ampm = "";//AM or PM
    public String ph = "";//Public Holiday
    public String leaveType = "";
    public String leaveName = "";
    public String leaveDescr = "";
    public String leaveColor = "";
    public String img_url = "";
}
