/*
 * Typed envelope whose data field Gson parses directly as RosterPayload, with no JSON round trip.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class RosterResponse {
    @SerializedName("data")
    public RosterPayload data;
}
