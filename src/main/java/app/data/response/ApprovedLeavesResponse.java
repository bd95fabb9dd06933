/*
 * Gson model for a list of approved leaves. Each carries the person's name, guid and profile
 * image, the leave id and name, its date range with half-day markers, an attachment flag and an
 * action string.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApprovedLeavesResponse {
    @SerializedName("approvedLeaves")
    public List<ApprovedLeave> approvedLeaves;

    /**
     * Dates and half-day markers stay as raw strings, with no parsing on deserialization; a
     * missing HasAttachment reads as false.
     */
    public class ApprovedLeave {
        @SerializedName("Name")
        public String name;

        @SerializedName("LeaveID")
        public String leaveId;

        @SerializedName("LeaveName")
        public String leaveName;

        @SerializedName("From")
        public String fromDate;

        @SerializedName("To")
        public String toDate;

        @SerializedName("FromHD")
        public String fromHalfDay;

        @SerializedName("ToHD")
        public String toHalfDay;

        @SerializedName("UserGuid")
        public String userGuid;

        @SerializedName("ProfileImage")
        public String profileImage;

        @SerializedName("HasAttachment")
        public boolean hasAttachment;

        @SerializedName("Action")
        public String action;
    }
}
