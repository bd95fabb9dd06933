/*
 * Gson model for one shift row of a person on a date: team and department, shift name and times,
 * rest and off markers, and any leave on that day.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class ShiftItem {

    /**
     * Fields default to empty strings and false, so absent keys leave no nulls. A key sent as JSON
     * null still sets the field to null, which is why RosterMapper checks department. Times are
     * kept as strings.
     */
    @SerializedName("Team")
    public String team = "";

    @SerializedName("Department")
    public String department = "";

    @SerializedName("UserGuid")
    public String userGuid = "";

    @SerializedName("FullName")
    public String fullName = "";

    @SerializedName("Date")
    public String date = "";

    @SerializedName("DateName")
    public String dateName = "";

    @SerializedName("ShiftName")
    public String shiftName = "";

    @SerializedName("StartHM")
    public String startHm = "";

    @SerializedName("EndHM")
    public String endHm = "";

    @SerializedName("RestDay")
    public boolean restDay = false;

    @SerializedName("OffDay")
    public boolean offDay = false;

    @SerializedName("AMPM")
    public String ampm = "";

    @SerializedName("PH")
    public String ph = "";

    @SerializedName("LeaveType")
    public String leaveType = "";

    @SerializedName("LeaveName")
    public String leaveName = "";

    @SerializedName("LeaveStatusDescr")
    public String leaveStatusDescr = "";

    @SerializedName("LeaveColor")
    public String leaveColor = "";
}
