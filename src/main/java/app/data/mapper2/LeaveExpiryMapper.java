/*
 * Produces one LeaveExpiry per entity, reading leave name, expiry date and remaining days through
 * getters, keeping input order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.LeaveExpiryEntity;
import com.quavorio.individual.domain.model.LeaveExpiry;

import java.util.ArrayList;
import java.util.List;

public class LeaveExpiryMapper {

    /**
     * Empty input gives an empty list; a null list or null element throws NullPointerException.
     */
    public List<LeaveExpiry> map(List<LeaveExpiryEntity> leaveExpiryEntityList){
        List<LeaveExpiry> leaveExpiryList = new ArrayList<>();
        for(LeaveExpiryEntity entity : leaveExpiryEntityList){
            LeaveExpiry leaveExpiry = new LeaveExpiry(entity.getLeaveName(), entity.getExpireOn(), entity.getLeftDays());
            leaveExpiryList.add(leaveExpiry);
        }
        return leaveExpiryList;
    }
}
