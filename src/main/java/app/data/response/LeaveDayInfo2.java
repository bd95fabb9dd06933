package app.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents the leave day information for a specific leave request.
 */
public class LeaveDayInfo2 {
    /**
     * Expose only matters if the Gson instance excludes fields without the annotation.
     */
    @Expose
    @SerializedName("LeaveInfo")
    public LeaveInfoResponse.LeaveEntitlement leaveInfo;

    /**
     * The actual days taken, beside the entitlement above.
     */
    @Expose
    @SerializedName("ActualTakenDay")
    public LeaveDayInfo actualTakenDay;
}
