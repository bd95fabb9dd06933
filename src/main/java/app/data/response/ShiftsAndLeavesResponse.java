/*
 * Maps a schedule reply made of shifts, the user's own leave and colleagues' leave. All three
 * lists start empty, so absent keys leave empty lists rather than null.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShiftsAndLeavesResponse {
    @SerializedName("shifts")
    public List<ShiftItem> shifts = new ArrayList<>();

    @SerializedName("myLeave")
    public List<StaffLeaveEntry> myLeave = new ArrayList<>();

    @SerializedName("colleagueLeave")
    public List<StaffLeaveEntry> colleagueLeave = new ArrayList<>();
}
