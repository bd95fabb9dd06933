/*
 * Roster data: a superuser flag, false when absent, and the list of shift items.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RosterPayload {
    @SerializedName("IsSuperuser")
    public boolean isSuperuser;

    @SerializedName("shifts")
    public List<ShiftItem> shifts;
}
