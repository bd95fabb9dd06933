/*
 * Maps each leave action history entity to a LeaveActionHistory, returning a new list of the same
 * length in input order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ActionHistoryEntity;
import com.quavorio.individual.domain.model.LeaveActionHistory;

import java.util.ArrayList;
import java.util.List;

public class LeaveActionHistoryMapper {


    /**
     * An empty list maps to an empty list; a null list or null element throws
     * NullPointerException.
     */
    public List<LeaveActionHistory> map(List<ActionHistoryEntity> actionHistoryEntityList){
        List<LeaveActionHistory> leaveActionHistoryList = new ArrayList<>();
        for(ActionHistoryEntity entity : actionHistoryEntityList){
            // Eleven values bind by position, from the action to the attachment value; fromHD and
            // toHD sit just before hasAttachment, so a new constructor parameter must be inserted
            // here at the matching position.
            LeaveActionHistory leaveActionHistory = new LeaveActionHistory(entity.action,
                    entity.leaveID,
                    entity.name,
                    entity.leaveName,
                    entity.from,
                    entity.to,
                    entity.profileImage,
                    entity.userGuid,
                    entity.fromHD,
                    entity.toHD,
                    entity.hasAttachment);
            leaveActionHistoryList.add(leaveActionHistory);
        }
        return leaveActionHistoryList;
    }
}
