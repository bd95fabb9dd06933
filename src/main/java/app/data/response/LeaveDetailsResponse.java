/*
 * Maps the full record of one leave request under the "LeaveDetails" key: who applied, the leave
 * type and dates, the reasons given, and a trail for two roles named RO and AO. Each role has a
 * name, a guid, approve and disapprove dates and a reason, and all of these are kept as strings as
 * sent.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveDetailsResponse {
    @SerializedName("LeaveDetails")
    public LeaveDetails leaveDetails;

    public class LeaveDetails {

        /**
         * ToHD and its partner FromHD, at the end of the class, are kept as the strings sent, not
         * as booleans.
         */
        @SerializedName("ToHD")
        public String toHd;

        /**
         * Numeric status code; an absent key leaves 0, so a missing code cannot be told apart from
         * a code of 0 that was sent.
         */
        @SerializedName("LeaveStatusCode")
        public int statusCode;

        /**
         * A raw List, so Gson fills it with its default types, such as String, Double or
         * LinkedTreeMap, and callers must cast each element.
         */
        @SerializedName("LeaveStatusMsgs")
        public List statusMsgs;

        @SerializedName("CompanyGuid")
        public String companyGuid;

        @SerializedName("RoGuid")
        public String roGuid;

        @SerializedName("AoGuid")
        public String aoGuid;

        @SerializedName("RO")
        public String ro;

        @SerializedName("ROApproveDate")
        public String roApproveDate;

        @SerializedName("RODisapproveDate")
        public String roDisapproveDate;

        @SerializedName("AO")
        public String ao;

        @SerializedName("AOApproveDate")
        public String aoApproveDate;

        @SerializedName("AODisapproveDate")
        public String aoDisapproveDate;

        @SerializedName("Attachment")
        public String attachment;

        @SerializedName("Balance")
        public String balance;

        @SerializedName("ProfileImage")
        public String profileImage;

        @SerializedName("LeaveStatus")
        public String leaveStatus;

        @SerializedName("LeaveID")
        public String leaveId;

        @SerializedName("UserID")
        public String userId;

        @SerializedName("Name")
        public String name;

        @SerializedName("LeaveCode")
        public String leaveCode;

        @SerializedName("LeaveName")
        public String leaveName;

        @SerializedName("From")
        public String from;

        @SerializedName("To")
        public String to;

        @SerializedName("Duration")
        public String duration;

        @SerializedName("Reason")
        public String reason;

        @SerializedName("RoReason")
        public String roReason;

        @SerializedName("AoReason")
        public String aoReason;

        @SerializedName("ActionDate")
        public String actionDate;

        @SerializedName("FromHD")
        public String fromHd;
    }
}
