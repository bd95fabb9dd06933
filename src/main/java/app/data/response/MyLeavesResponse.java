/*
 * Maps the "my" array into MyLeave objects. Field for field they use the same keys as LeaveRecord
 * in LeaveListResponse, but the two are separate types and cannot be swapped for each other.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyLeavesResponse {
    @SerializedName("my")
    public List<MyLeave> my;

    /**
     * Represents a user's leave record.
     */
    public class MyLeave {
        @SerializedName("LeaveID")
        public String leaveId;

        @SerializedName("Department")
        public String department;

        @SerializedName("UserGuid")
        public String userGuid;

        @SerializedName("FullName")
        public String fullName;

        /**
         * The type is an int code, while LeaveName holds the text; an absent key leaves 0.
         */
        @SerializedName("LeaveType")
        public int leaveType;

        @SerializedName("LeaveName")
        public String leaveName;

        @SerializedName("LeaveStatusDescr")
        public String leaveStatusDescr;

        @SerializedName("Leave Color")
        public String leaveColor;

        @SerializedName("TakenDateTime")
        public String takenDateTime;

        @SerializedName("AMPM")
        public String ampm;

        @SerializedName("HolidayDate")
        public String holidayDate;

        @SerializedName("HolidayName")
        public String holidayName;

        @SerializedName("IsHoliday")
        public boolean isHoliday;

        @SerializedName("TakenDateRange")
        public String takenDateRange;
    }
}
