/*
 * Maps one staff member's leave entry; both leave lists in ShiftsAndLeavesResponse use this type.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class StaffLeaveEntry {
    @SerializedName("Name")
    public String name;

    @SerializedName("Image")
    public String image;

    @SerializedName("Position")
    public String position;

    @SerializedName("LeaveID")
    public String leaveId;

    @SerializedName("UserGuid")
    public String userGuid;

    @SerializedName("LeaveName")
    public String leaveName;

    @SerializedName("From")
    public String from;

    @SerializedName("To")
    public String to;

    @SerializedName("FromHD")
    public String fromHd;

    @SerializedName("ToHD")
    public String toHd;

    /**
     * A double here, while Duration in LeaveDetailsResponse is a string, so fractional values such
     * as 1.5 are kept.
     */
    @SerializedName("Duration")
    public double duration;

    /**
     * A numeric status whose text comes in LeaveStatusDescr; an absent key leaves 0.
     */
    @SerializedName("LeaveStatus")
    public int leaveStatus;

    @SerializedName("LeaveStatusDescr")
    public String leaveStatusDescr;
}
