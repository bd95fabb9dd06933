/*
 * Maps leave history entities one by one into LeaveHistory objects, preserving order, with nine
 * values each: id, type, name, from, to, status, fromHD, toHD and the attachment value.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.LeaveHistoryEntity;
import com.quavorio.individual.domain.model.LeaveHistory;

import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryMapper {

    /**
     * An empty list yields an empty result; a null list throws NullPointerException.
     */
    public List<LeaveHistory> map(List<LeaveHistoryEntity> leaveHistoryEntityList) {
        List<LeaveHistory> leaveHistoryList = new ArrayList<>();
        for(LeaveHistoryEntity entity : leaveHistoryEntityList){
            LeaveHistory leaveHistory = new LeaveHistory(entity.id,
                    entity.type,
                    entity.name,
                    entity.from,
                    entity.to,
                    entity.status,
                    entity.fromHD,
                    entity.toHD,
                    entity.hasAttachment);
            leaveHistoryList.add(leaveHistory);
        }
        return leaveHistoryList;
    }
}
