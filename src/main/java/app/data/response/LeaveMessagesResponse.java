/*
 * Maps the id of one leave together with the message strings sent for it, kept in array order.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveMessagesResponse {
    @SerializedName("LeaveId")
    public String leaveId;

    @SerializedName("Messages")
    public List<String> messages;
}
