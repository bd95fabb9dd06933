/*
 * Builds the data a leave screen needs from one API response: default approver groups, editing
 * rules, leave entitlements, and the roLists and aoLists choices. The data is re-parsed as
 * LeaveInfoResponse, and each of its five arrays is copied element by element into an entity list
 * in the order received. The lists are then bundled with the two top-level flags into a
 * LeaveDetailEntity.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.LeaveInfoResponse;
import app.data.response.LeaveInfoResponse.ApproverInfo;
import app.data.response.LeaveInfoResponse.DefaultApproverInfo;
import app.data.response.LeaveInfoResponse.EditableInfo2;
import app.data.response.LeaveInfoResponse.LeaveEntitlement;
import app.data.response.LeaveInfoResponse.ReviewerInfo;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.AOGroupEntity;
import com.quavorio.individual.data.model.AOListEntity;
import com.quavorio.individual.data.model.EditableInfoEntity;
import com.quavorio.individual.data.model.LeaveDetailEntity;
import com.quavorio.individual.data.model.LeaveInfoEntity;
import com.quavorio.individual.data.model.ROListEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveDetailMapper {
    public LeaveDetailEntity toLeaveDetail(ApiResponse response) {
        List<AOGroupEntity> defaultAoRoList = new ArrayList<>();
        List<LeaveInfoEntity> leaveInfoList = new ArrayList<>();
        List<EditableInfoEntity> editableInfoList = new ArrayList<>();
        List<ROListEntity> roLists = new ArrayList<>();
        List<AOListEntity> aoLists = new ArrayList<>();
        String json = new Gson().toJson(response.data);
        LeaveInfoResponse listResponse = new Gson().fromJson(json, LeaveInfoResponse.class);
        // The top-level isEarnedMode is kept apart from the isEarnedMode inside each editableInfo
        // entry, and both reach the entity.
        boolean isRoRequired = listResponse.isRoRequired;
        boolean isEarnedMode = listResponse.isEarnedMode;
        // Each source array is looped over without a null check, so defaultAoRo, editableInfo,
        // leaveInfo, roLists and aoLists must all be present. An empty array simply gives an empty
        // list.
        for (DefaultApproverInfo approverGroup : listResponse.defaultAoRo) {
            defaultAoRoList.add(new AOGroupEntity(
                    approverGroup.ao,
                    approverGroup.ro,
                    approverGroup.cc,
                    approverGroup.aoGuid,
                    approverGroup.roGuid));
        }
        for (EditableInfo2 editableInfo : listResponse.editableInfo) {
            editableInfoList.add(new EditableInfoEntity(
                    editableInfo.allowEditing,
                    editableInfo.allowAnnualOverBalance,
                    editableInfo.allowOthersOverBalance,
                    editableInfo.isEarnedMode));
        }
        for (LeaveEntitlement leaveInfo : listResponse.leaveInfo) {
            // There are seventeen positional arguments, and their order must follow the
            // LeaveInfoEntity constructor.
            leaveInfoList.add(new LeaveInfoEntity(
                    leaveInfo.leaveType,
                    leaveInfo.leaveCode,
                    leaveInfo.entitlement,
                    leaveInfo.adjustment,
                    leaveInfo.balance,
                    leaveInfo.balanceAsAt,
                    leaveInfo.lbf,
                    leaveInfo.pending,
                    leaveInfo.taken,
                    leaveInfo.asAtDate,
                    leaveInfo.perIncident,
                    leaveInfo.expiryDate,
                    leaveInfo.earned,
                    leaveInfo.earnedOnExpiryDay,
                    leaveInfo.allowAttachment,
                    leaveInfo.ifAttachmentMandatory,
                    leaveInfo.ifRemarksMandatory));
        }
        // Only the GUID and display value of each roLists entry are kept; the aoLists loop below
        // does the same for its entries.
        for (ReviewerInfo roListInfo : listResponse.roLists) {
            roLists.add(new ROListEntity(
                    roListInfo.roGuid,
                    roListInfo.ro
            ));
        }
        for (ApproverInfo aoListInfo : listResponse.aoLists) {
            aoLists.add(new AOListEntity(
                    aoListInfo.aoGuid,
                    aoListInfo.ao
            ));
        }
        // The entity takes editableInfoList before defaultAoRoList, which is the reverse of the
        // order they are built in here.
        return new LeaveDetailEntity(editableInfoList, defaultAoRoList, leaveInfoList, roLists, aoLists, isRoRequired, isEarnedMode);
    }
}
