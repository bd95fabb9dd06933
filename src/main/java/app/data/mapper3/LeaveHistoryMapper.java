/*
 * Turns an API response carrying leave history into LeaveHistoryEntity objects, copying nine
 * fields from each history item in the order they arrive.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.LeaveHistoryResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.LeaveHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryMapper {

    public List<LeaveHistoryEntity> toLeaveHistories(ApiResponse resp) {
        List<LeaveHistoryEntity> list = new ArrayList<>();
        // The Object payload is serialized and parsed again to obtain a typed
        // LeaveHistoryResponse; an empty leaveHistory list gives an empty result list.
        LeaveHistoryResponse response = new Gson().fromJson(new Gson().toJson(resp.data), LeaveHistoryResponse.class);
        for (LeaveHistoryResponse.LeaveHistoryItem leaveItem : response.leaveHistory) {
            LeaveHistoryEntity leaveHistoryEntity = new LeaveHistoryEntity(leaveItem.id,
                    leaveItem.type,
                    leaveItem.name,
                    leaveItem.from,
                    leaveItem.to,
                    leaveItem.status,
                    leaveItem.fromHd,
                    leaveItem.toHd,
                    leaveItem.hasAttachment
            );

            list.add(leaveHistoryEntity);
        }

        return list;
    }

}
