/*
 * Maps a reply that lists recent clock-in and clock-out entries: Gson reads the
 * "ClockInOutLatestLogs" array into ClockInOutLog objects, one per entry, binding each key through
 * @SerializedName.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClockInOutLogsResponse {
    /**
     * Starts as an empty list, so an object built through its constructor has an empty list, not
     * null, when the key is absent.
     */
    @SerializedName("ClockInOutLatestLogs")
    public List<ClockInOutLog> clockInOutLatestLogs = new ArrayList<>();

    public class ClockInOutLog {
        @SerializedName("TransactionId")
        public String transactionId;

        @SerializedName("UserGuid")
        public String userGuid;

        @SerializedName("CompanyGuid")
        public String companyGuid;

        @SerializedName("Timestamp")
        public String timestamp;

        @SerializedName("OperationType")
        public int operationType;

        @SerializedName("ServerTime")
        public String serverTime;
    }
}
