/*
 * Gson model for two leave-day amounts held as doubles, so fractional days fit; absent keys read
 * as 0.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class LeaveDayInfo {
    @SerializedName("LeaveDay")
    public double leaveDay;

    @SerializedName("LeaveDayMin")
    public double leaveDayMin;
}
