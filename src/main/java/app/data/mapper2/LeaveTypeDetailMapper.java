/*
 * Builds a LeaveTypeDetail from an entity by mapping its two nested parts separately: the leave
 * info block, passed value by value into LeaveInfo, and the day-count block, passed into
 * CalNoOfDay. Both nested entities are read without null checks, so an entity missing either one
 * throws NullPointerException before the result is built.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.CalNoOfDayEntity;
import com.quavorio.individual.data.model.LeaveInfoEntity;
import com.quavorio.individual.data.model.LeaveTypeDetailEntity;
import com.quavorio.individual.domain.model.CalNoOfDay;
import com.quavorio.individual.domain.model.LeaveInfo;
import com.quavorio.individual.domain.model.LeaveTypeDetail;

public class LeaveTypeDetailMapper {

    public LeaveTypeDetail map(LeaveTypeDetailEntity entity){
        LeaveInfoEntity leaveInfoEntity = entity.leaveInfo;
        // "taken" and "earned" are each passed to the constructor once
        LeaveInfo info = new LeaveInfo(leaveInfoEntity.leaveType,
                leaveInfoEntity.leaveCode,
                leaveInfoEntity.entitlement,
                leaveInfoEntity.adjustment,
                leaveInfoEntity.balance,
                leaveInfoEntity.balanceAsAt,
                leaveInfoEntity.LBF,
                leaveInfoEntity.pending,
                leaveInfoEntity.taken,
                leaveInfoEntity.asAtDate,
                leaveInfoEntity.perIncident,
                leaveInfoEntity.expireDate,
                leaveInfoEntity.earned,
                leaveInfoEntity.earnedOnExpiryDay,
                leaveInfoEntity.allowAttachment,
                leaveInfoEntity.ifAttachmentMandatory,
                leaveInfoEntity.ifRemarksMandatory);

        CalNoOfDayEntity calNoOfDayEntity = entity.calNoOfDayEntity;
        // Passes leaveDay first and leaveDayMin second.
        CalNoOfDay calNoOfDay = new CalNoOfDay(calNoOfDayEntity.leaveDay, calNoOfDayEntity.leaveDayMin);

        return new LeaveTypeDetail(info, calNoOfDay);
    }
}
