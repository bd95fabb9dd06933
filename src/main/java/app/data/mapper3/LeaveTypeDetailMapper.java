/*
 * Parses a leave type detail response and rebuilds it as a LeaveTypeDetailEntity holding two
 * parts: the day count from actualTakenDay and the leave info block.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.LeaveDayInfo2;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.CalNoOfDayEntity;
import com.quavorio.individual.data.model.LeaveInfoEntity;
import com.quavorio.individual.data.model.LeaveTypeDetailEntity;

public class LeaveTypeDetailMapper {

    /**
     * Returns one new entity per call; leaveDay and leaveDayMin go into the day count entity, and
     * seventeen leave info fields are passed by position.
     */
    public LeaveTypeDetailEntity map(ApiResponse apiResponse){
        // Gson reshapes the generic data payload into LeaveDayInfo2; its actualTakenDay and
        // leaveInfo must both be non-null because their fields are read directly.
        LeaveDayInfo2 leaveDayInfo2 = new Gson().fromJson(new Gson().toJson(apiResponse.data), LeaveDayInfo2.class);
        // Keep this order when the LeaveInfoEntity constructor changes.
        LeaveTypeDetailEntity leaveTypeDetailEntity = new LeaveTypeDetailEntity(
                new CalNoOfDayEntity(leaveDayInfo2.actualTakenDay.leaveDay, leaveDayInfo2.actualTakenDay.leaveDayMin),
                        new LeaveInfoEntity(leaveDayInfo2.leaveInfo.leaveType, leaveDayInfo2.leaveInfo.leaveCode, leaveDayInfo2.leaveInfo.entitlement, leaveDayInfo2.leaveInfo.adjustment, leaveDayInfo2.leaveInfo.balance, leaveDayInfo2.leaveInfo.balanceAsAt, leaveDayInfo2.leaveInfo.lbf, leaveDayInfo2.leaveInfo.pending, leaveDayInfo2.leaveInfo.taken, leaveDayInfo2.leaveInfo.asAtDate, leaveDayInfo2.leaveInfo.perIncident, leaveDayInfo2.leaveInfo.expiryDate, leaveDayInfo2.leaveInfo.earned, leaveDayInfo2.leaveInfo.earnedOnExpiryDay, leaveDayInfo2.leaveInfo.allowAttachment, leaveDayInfo2.leaveInfo.ifAttachmentMandatory, leaveDayInfo2.leaveInfo.ifRemarksMandatory)

        );
        return leaveTypeDetailEntity;
    }
}
