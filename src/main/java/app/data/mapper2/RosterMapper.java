/*
 * Converts a roster entity into a Roster: it copies the super-user flag, then turns each shift
 * entity into a Shift through toShift and assigns the new list to the roster. toShift copies
 * eighteen fields one by one onto a fresh Shift, image URL included.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.RosterEntity;
import com.quavorio.individual.data.model.ShiftEntity;
import com.quavorio.individual.domain.model.Roster;
import com.quavorio.individual.domain.model.Shift;

import java.util.ArrayList;
import java.util.List;

public class RosterMapper {

    /**
     * Because fields are assigned one by one, a field added to both ShiftEntity and Shift is not
     * carried over until it is copied here as well; UpcomingShiftMapper has its own copy block
     * that needs the same change.
     */
    private Shift toShift(ShiftEntity shiftEntity){
        Shift shift = new Shift();
        shift.team = shiftEntity.team;
        shift.department = shiftEntity.department;
        shift.userGUID = shiftEntity.userGUID;
        shift.fullName = shiftEntity.fullName;
        shift.date = shiftEntity.date;
        shift.dateName = shiftEntity.dateName;
        shift.shiftName = shiftEntity.shiftName;
        shift.startHM = shiftEntity.startHM;
        shift.endHM = shiftEntity.endHM;
        shift.restDay = shiftEntity.restDay;
        shift.offDay = shiftEntity.offDay;
        shift.ampm = shiftEntity.ampm;
        shift.ph = shiftEntity.ph;
        shift.leaveType = shiftEntity.leaveType;
        shift.leaveName = shiftEntity.leaveName;
        shift.leaveDescr = shiftEntity.leaveDescr;
        shift.leaveColor = shiftEntity.leaveColor;
        shift.img_url = shiftEntity.img_url;
        return shift;
    }

    public Roster map(RosterEntity rosterEntity){
        Roster roster = new Roster();
        roster.isSuperUser = rosterEntity.isSuperuser;
        // The list is built fully and then assigned, so roster.shiftList is replaced rather than
        // appended to; an empty entity list gives an empty, non-null shift list.
        List<Shift> shiftList = new ArrayList<>();
        for(ShiftEntity shiftEntity : rosterEntity.shiftEntityList){
            shiftList.add(toShift(shiftEntity));
        }
        roster.shiftList = shiftList;
        return roster;
    }
}
