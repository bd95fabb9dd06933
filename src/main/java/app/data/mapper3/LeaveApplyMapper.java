/*
 * Reads the result of a leave application from an API response, putting the leave id and messages
 * of the data, parsed as LeaveMessagesResponse, into a LeaveApplyEntity.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.LeaveMessagesResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.LeaveApplyEntity;

public class LeaveApplyMapper {
    public LeaveApplyEntity toLeaveApply(ApiResponse response) {

        String json = new Gson().toJson(response.data);
        LeaveMessagesResponse leaveMessagesResponse = new Gson().fromJson(json, LeaveMessagesResponse.class);
        return new LeaveApplyEntity(leaveMessagesResponse.leaveId, leaveMessagesResponse.messages);
    }
}
