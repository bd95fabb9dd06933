/*
 * Builds the upcoming-shift model from one API response. The payload is parsed as
 * ShiftsAndLeavesResponse. Its shifts, the user's own leaves and colleagues' leaves are then each
 * copied into a separate entity list, in source order. The three lists are attached to a new
 * UpcomingShiftEntity only after all three loops finish, so a failure in any loop leaves no
 * partial result.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ShiftItem;
import app.data.response.ShiftsAndLeavesResponse;
import app.data.response.StaffLeaveEntry;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.LeaveEntity;
import com.quavorio.individual.data.model.ShiftEntity;
import com.quavorio.individual.data.model.UpcomingShiftEntity;

import java.util.ArrayList;
import java.util.List;

public class UpcomingShiftMapper {

    public UpcomingShiftEntity toUpcomingShiftEntity(ApiResponse resp) {
        // Round-trip the untyped payload through JSON to get the typed response
        ShiftsAndLeavesResponse response = new Gson()
                .fromJson(new Gson().toJson(resp.data), ShiftsAndLeavesResponse.class);

        UpcomingShiftEntity upcomingShiftEntity = new UpcomingShiftEntity();
        List<ShiftEntity> shiftEntityList = new ArrayList<>();
        List<LeaveEntity> myLeaveEntityList = new ArrayList<>();
        List<LeaveEntity> colleagueLeaveEntityList = new ArrayList<>();

        ShiftEntity shift;
        // Same field-by-field copy as RosterMapper's toShiftEntity, but without the "N/A"
        // substitution, so a department sent as null stays null here.
        for (ShiftItem item : response.shifts) {
            shift = new ShiftEntity();
            shift.team = item.team;
            shift.department = item.department;
            shift.userGUID = item.userGuid;
            shift.fullName = item.fullName;
            shift.date = item.date;
            shift.dateName = item.dateName;
            shift.shiftName = item.shiftName;
            shift.startHM = item.startHm;
            shift.endHM = item.endHm;
            shift.restDay = item.restDay;
            shift.offDay = item.offDay;
            shift.ampm = item.ampm;
            shift.ph = item.ph;
            shift.leaveType = item.leaveType;
            shift.leaveName = item.leaveName;
            shift.leaveDescr = item.leaveStatusDescr;
            shift.leaveColor = item.leaveColor;
            shiftEntityList.add(shift);
        }

        // Own leaves use the eight-argument LeaveEntity constructor, so no name, image, position
        // or half-day values are copied for them.
        for (StaffLeaveEntry leaveItem : response.myLeave) {
            LeaveEntity leave;
            leave = new LeaveEntity(leaveItem.leaveId,
                    leaveItem.userGuid,
                    leaveItem.from,
                    leaveItem.to,
                    leaveItem.duration,
                    leaveItem.leaveStatus,
                    leaveItem.leaveStatusDescr,
                    leaveItem.leaveName
            );
            myLeaveEntityList.add(leave);
        }

        // Colleague leaves use the longer constructor, which adds each colleague's name, image and
        // position plus the fromHd and toHd half-day values.
        for (StaffLeaveEntry leaveItem : response.colleagueLeave) {
            LeaveEntity leave;
            leave = new LeaveEntity(leaveItem.name,
                    leaveItem.image,
                    leaveItem.position,
                    leaveItem.leaveId,
                    leaveItem.userGuid,
                    leaveItem.from,
                    leaveItem.to,
                    leaveItem.fromHd,
                    leaveItem.toHd,
                    leaveItem.duration,
                    leaveItem.leaveStatus,
                    leaveItem.leaveStatusDescr,
                    leaveItem.leaveName
            );
            colleagueLeaveEntityList.add(leave);
        }

        // Each list is empty, not null, when the matching input list is empty.
        upcomingShiftEntity.shiftEntityList = shiftEntityList;
        upcomingShiftEntity.myLeaveEntityList = myLeaveEntityList;
        upcomingShiftEntity.colleagueLeaveEntityList = colleagueLeaveEntityList;

        return upcomingShiftEntity;
    }

}
