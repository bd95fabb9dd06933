/*
 * Builds a domain LeaveDetail from its data-layer entity by converting five nested lists element
 * by element and copying two boolean flags. Each list is rebuilt in input order into a new
 * ArrayList, then all seven values go to the LeaveDetail constructor in one call.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.AOGroupEntity;
import com.quavorio.individual.data.model.AOListEntity;
import com.quavorio.individual.data.model.EditableInfoEntity;
import com.quavorio.individual.data.model.LeaveDetailEntity;
import com.quavorio.individual.data.model.LeaveInfoEntity;
import com.quavorio.individual.data.model.ROListEntity;
import com.quavorio.individual.domain.model.AOGroup;
import com.quavorio.individual.domain.model.AOList;
import com.quavorio.individual.domain.model.EditableInfo;
import com.quavorio.individual.domain.model.LeaveDetail;
import com.quavorio.individual.domain.model.LeaveInfo;
import com.quavorio.individual.domain.model.ROList;

import java.util.ArrayList;
import java.util.List;

public class LeaveDetailMapper {

    public LeaveDetailMapper() {
    }

    /**
     * All five entity lists must be non-null, since each for-each loop throws NullPointerException
     * on a null list and the method then returns nothing; empty lists pass through as empty lists.
     */
    public LeaveDetail toLeaveDetail(LeaveDetailEntity leaveDetailEntity){
        List<AOGroup> aoGroups = new ArrayList<AOGroup>();
        List<LeaveInfo> leaveInfos = new ArrayList<LeaveInfo>();
        List<EditableInfo> editableInfos = new ArrayList<EditableInfo>();
        List<ROList> roLists = new ArrayList<ROList>();
        List<AOList> aoLists = new ArrayList<AOList>();
        // The flags are read before the loops but go last in the constructor call; each
        // EditableInfo also carries its own IsEarnedMode, separate from this top-level
        // isEarnedMode.
        boolean isEarnedMode = leaveDetailEntity.isEarnedMode;
        boolean isRoRequired = leaveDetailEntity.isRoRequired;

        for(AOGroupEntity ae: leaveDetailEntity.aoGroupEntityList){
            AOGroup e = new AOGroup(
                    ae.AO,
                    ae.RO,
                    ae.CC,
                    ae.AOguid,
                    ae.ROguid);
            aoGroups.add(e);
        }

        for(EditableInfoEntity ee: leaveDetailEntity.editableInfoList){
            EditableInfo e = new EditableInfo(
                    ee.allowEditing,
                    ee.allowAnnualOverBalance,
                    ee.allowOtherOverBalance,
                    ee.IsEarnedMode
            );
            editableInfos.add(e);
        }

        for(LeaveInfoEntity le:leaveDetailEntity.leaveInfoEntityList){
            // Seventeen fields are copied by position, so the argument order must match the
            // LeaveInfo constructor exactly.
            LeaveInfo e = new LeaveInfo(
                    le.leaveType,
                    le.leaveCode,
                    le.entitlement,
                    le.adjustment,
                    le.balance,
                    le.balanceAsAt,
                    le.LBF,
                    le.pending,
                    le.taken,
                    le.asAtDate,
                    le.perIncident,
                    le.expireDate,
                    le.earned,
                    le.earnedOnExpiryDay,
                    le.allowAttachment,
                    le.ifAttachmentMandatory,
                    le.ifRemarksMandatory
            );
            leaveInfos.add(e);
        }


        for(ROListEntity re: leaveDetailEntity.roLists){
            ROList e = new ROList(
                    re.roguid,
                    re.roName
            );
            roLists.add(e);
        }

        for(AOListEntity ae: leaveDetailEntity.aoLists){
            AOList e = new AOList(
                    ae.aoguid,
                    ae.aoName
            );
            aoLists.add(e);
        }

        // The constructor takes editableInfos before aoGroups, the reverse of the order the lists
        // were built in, so tie this argument order to the LeaveDetail signature rather than to
        // the loops above.
        return new LeaveDetail(
                editableInfos,
                aoGroups,
                leaveInfos,
                roLists,
                aoLists,
                isRoRequired,
                isEarnedMode
        );

    }
}
