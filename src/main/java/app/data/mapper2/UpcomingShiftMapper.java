/*
 * Assembles an UpcomingShift from three independent entity lists: shifts, "my" leaves and
 * colleague leaves. Shifts are copied field by field onto new Shift objects, while the two leave
 * lists go through different Leave constructors, the colleague one also taking name, image,
 * position, fromHD and toHD. Each output list keeps its input order and size, and the three lists
 * are passed to the UpcomingShift constructor in that order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.LeaveEntity;
import com.quavorio.individual.data.model.ShiftEntity;
import com.quavorio.individual.data.model.UpcomingShiftEntity;
import com.quavorio.individual.domain.model.Leave;
import com.quavorio.individual.domain.model.Shift;
import com.quavorio.individual.domain.model.UpcomingShift;

import java.util.ArrayList;
import java.util.List;

public class UpcomingShiftMapper {
    public UpcomingShift map(UpcomingShiftEntity upcomingShiftEntity){
        List<Shift> shiftList = new ArrayList<>();
        List<Leave> myLeaveList = new ArrayList<>();
        List<Leave> colleagueLeaveList = new ArrayList<>();
        // Seventeen fields are copied explicitly, so a field added to Shift has to be added here
        // and in RosterMapper.toShift separately.
        for(ShiftEntity entity : upcomingShiftEntity.shiftEntityList){
            Shift shift = new Shift();
            shift.team = entity.team;
            shift.department = entity.department;
            shift.userGUID = entity.userGUID;
            shift.fullName = entity.fullName;
            shift.date = entity.date;
            shift.dateName = entity.dateName;
            shift.shiftName = entity.shiftName;
            shift.startHM = entity.startHM;
            shift.endHM = entity.endHM;
            shift.restDay = entity.restDay;
            shift.offDay = entity.offDay;
            shift.ampm = entity.ampm;
            shift.ph = entity.ph;
            shift.leaveType = entity.leaveType;
            shift.leaveName = entity.leaveName;
            shift.leaveDescr = entity.leaveDescr;
            shift.leaveColor = entity.leaveColor;
            shiftList.add(shift);
        }
        for(LeaveEntity entity : upcomingShiftEntity.myLeaveEntityList){
            // The eight-argument Leave constructor is used, so own leaves are built without name,
            // image, position, fromHD or toHD.
            Leave leave = new Leave(entity.leaveID,
                    entity.userGuid,
                    entity.from,
                    entity.to,
                    entity.duration,
                    entity.leaveStatus,
                    entity.leaveStatusDescr,
                    entity.leaveName);
            myLeaveList.add(leave);
        }
        for(LeaveEntity entity : upcomingShiftEntity.colleagueLeaveEntityList){
            // The thirteen-argument constructor adds name, image and position in front and
            // fromHD/toHD after the dates; the two constructor calls must not be swapped between
            // loops.
            Leave leave = new Leave(entity.name,
                    entity.image,
                    entity.position,
                    entity.leaveID,
                    entity.userGuid,
                    entity.from,
                    entity.to,
                    entity.fromHD,
                    entity.toHD,
                    entity.duration,
                    entity.leaveStatus,
                    entity.leaveStatusDescr,
                    entity.leaveName);
            colleagueLeaveList.add(leave);
        }
        // A null value in any of the three entity lists throws NullPointerException before this
        // point; empty lists give empty result lists.
        return new UpcomingShift(shiftList, myLeaveList, colleagueLeaveList);
    }
}
