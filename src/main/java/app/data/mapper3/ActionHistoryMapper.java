/*
 * Turns an API response carrying approved leave records into a list of action history entities,
 * one per record and in the same order. The untyped response payload is reshaped through Gson
 * before the fields are copied.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ApprovedLeavesResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ActionHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class ActionHistoryMapper {

    public List<ActionHistoryEntity> map(ApiResponse apiResponse){
        List<ActionHistoryEntity> actionHistoryEntities = new ArrayList<>();
        // Serialising data back to JSON and parsing it as ApprovedLeavesResponse converts whatever
        // generic shape the payload has into typed fields; approvedLeaves must be non-null because
        // the loop reads it directly.
        ApprovedLeavesResponse approvedLeavesResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), ApprovedLeavesResponse.class);
        for (ApprovedLeavesResponse.ApprovedLeave approvedLeave : approvedLeavesResponse.approvedLeaves){
            ActionHistoryEntity actionHistoryEntity = new ActionHistoryEntity(approvedLeave.action, approvedLeave.leaveId, approvedLeave.name, approvedLeave.leaveName, approvedLeave.fromDate, approvedLeave.toDate, approvedLeave.profileImage, approvedLeave.userGuid, approvedLeave.fromHalfDay, approvedLeave.toHalfDay, approvedLeave.hasAttachment);
            actionHistoryEntities.add(actionHistoryEntity);
        }
        return actionHistoryEntities;
    }
}
