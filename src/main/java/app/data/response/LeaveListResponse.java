/*
 * Maps the "all" array into LeaveRecord objects. Each record pairs a staff member with one leave
 * or holiday entry, including its type, status, colour and taken dates.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveListResponse {
    @SerializedName("all")
    public List<LeaveRecord> leaves;

    /**
     * Represents a single leave record.
     */
    public class LeaveRecord {
        @SerializedName("LeaveID")
        public String leaveId;

        @SerializedName("Department")
        public String department;

        @SerializedName("UserGuid")
        public String userGuid;

        @SerializedName("FullName")
        public String fullName;

        /**
         * The type is an int code, while LeaveName carries the readable label; an absent key
         * leaves 0.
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

        /**
         * A primitive, so an absent key reads as false.
         */
        @SerializedName("IsHoliday")
        public boolean isHoliday;

        @SerializedName("TakenDateRange")
        public String takenDateRange;
    }
}
