/*
 * Holds one calendar row with leave fields (id, type, status, colour, taken dates) and holiday
 * fields (date, name) side by side, plus an isHoliday flag. Its one constructor sets all fifteen
 * fields in declaration order.
 */
package com.quavorio.individual.domain.model;

/**
 * Shares its simple name with java.util.Calendar, so code in this package that needs both must
 * qualify one of them.
 */
public class Calendar {

    public String leaveID;
    public String department;
    public String userGuid;
    public String fullName;
    public int leaveType;
    public String leaveName;
    public String leaveStatus;
    public String leaveColor;
    public String takenDateTime;
    public String ampm;
    public String holidayDate;
    public String holidayName;
    public String profile_image;
    /**
     * The only flag that tells holiday rows from leave rows. This class does not clear the leave
     * fields when it is true, or the holiday fields when it is false.
     */
    public boolean isHoliday;
    public String takenDateRange;
    public Calendar(String leaveID,String department,String userGuid,String fullName,int leaveType,String leaveName,String leaveStatus,String leaveColor,String takenDateTime,String ampm,
                    String holidayDate,String holidayName,String profile_image,boolean isHoliday,String takenDateRange){

        this.leaveID=leaveID;
        this.department=department;
        this.userGuid=userGuid;
        this.fullName=fullName;
        this.leaveType=leaveType;
        this.leaveName=leaveName;
        this.leaveStatus=leaveStatus;
        this.leaveColor=leaveColor;
        this.takenDateTime=takenDateTime;
        this.ampm=ampm;
        this.holidayDate=holidayDate;
        this.holidayName=holidayName;
        this.profile_image=profile_image;
        this.isHoliday=isHoliday;
        this.takenDateRange=takenDateRange;

    }

}
