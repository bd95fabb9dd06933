/*
 * Maps the "leavehistory" array into LeaveHistoryItem objects, one per past leave request, each
 * with its type, dates, status and an attachment flag.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response containing a list of leave history entries.
 */
public class LeaveHistoryResponse {

    /**
     * The key is all lowercase; a body that uses any other case leaves this null.
     */
    @SerializedName("leavehistory")
    public List<LeaveHistoryItem> leaveHistory;

    /**
     * Represents a single leave history item.
     */
    public class LeaveHistoryItem {
        @SerializedName("ID")
        public String id;

        @SerializedName("Type")
        public String type;

        @SerializedName("Name")
        public String name;

        @SerializedName("From")
        public String from;

        @SerializedName("To")
        public String to;

        @SerializedName("Status")
        public String status;

        @SerializedName("FromHD")
        public String fromHd;

        @SerializedName("ToHD")
        public String toHd;

        /**
         * A primitive boolean, so a missing key reads as false.
         */
        @SerializedName("HasAttachment")
        public boolean hasAttachment;
    }
}
