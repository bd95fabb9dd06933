/*
 * Maps pending leave requests together with a separate count. Each PendingLeave holds the
 * applicant, the leave name, the dates, a profile image and an attachment flag.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingLeavesResponse {
    @SerializedName("pendingLeaves")
    public List<PendingLeave> pendingLeaves;

    /**
     * Read as sent; nothing here keeps it equal to pendingLeaves.size().
     */
    @SerializedName("count")
    public int count;

    /**
     * Represents a pending leave item.
     */
    public class PendingLeave {
        @SerializedName("LeaveID")
        public String leaveId;

        @SerializedName("Name")
        public String name;

        @SerializedName("From")
        public String from;

        @SerializedName("To")
        public String to;

        @SerializedName("ProfileImage")
        public String profileImage;

        @SerializedName("FromHD")
        public String fromHd;

        @SerializedName("ToHD")
        public String toHd;

        @SerializedName("LeaveName")
        public String leaveName;

        @SerializedName("UserGuid")
        public String userGuid;

        /**
         * A primitive, so an absent key reads as false.
         */
        @SerializedName("HasAttachment")
        public boolean hasAttachment;
    }
}
