/*
 * Maps a roster response into a RosterEntity. It copies the superuser flag and turns each
 * ShiftItem into a ShiftEntity in the same order, putting a placeholder in any department that
 * arrives null.
 */
package app.data.mapper3;

import app.data.response.RosterPayload;
import app.data.response.RosterResponse;
import app.data.response.ShiftItem;
import com.quavorio.individual.data.model.RosterEntity;
import com.quavorio.individual.data.model.ShiftEntity;

import java.util.ArrayList;
import java.util.List;

public class RosterMapper {

    /**
     * Copies seventeen fields one to one. Names differ only in letter case, except
     * leaveStatusDescr, which lands in leaveDescr.
     */
    private ShiftEntity toShiftEntity(ShiftItem item) {
        ShiftEntity shift = new ShiftEntity();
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

        return shift;
    }

    public RosterEntity toRoster(RosterResponse resp) {
        // Requires resp.data and its shifts list to be present; nothing here substitutes a default
        // payload.
        RosterPayload payload = resp.data;
        RosterEntity rosterEntity = new RosterEntity();
        List<ShiftEntity> list = new ArrayList<>();
        rosterEntity.isSuperuser = payload.isSuperuser;
        for (ShiftItem item : payload.shifts) {
            // ShiftItem defaults department to an empty string, so this catches only a key sent as
            // JSON null. It also writes "N/A" back into the response item itself, not just into
            // the entity.
            if (item.department == null) {
                item.department = "N/A";
            }

            // Map item to ShiftEntity
            list.add(toShiftEntity(item));
        }

        rosterEntity.shiftEntityList = list;
        return rosterEntity;
    }

}
