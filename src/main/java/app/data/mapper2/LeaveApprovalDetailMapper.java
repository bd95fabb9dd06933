/*
 * Converts a list of data-layer leave approval detail records into domain objects, one per record,
 * copying twenty-nine fields by position into the domain constructor. The mapper holds no state,
 * so one instance can convert any number of lists.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.LeaveApprovalDetailEntity;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalDetailMapper {

    public LeaveApprovalDetailMapper() {
    }

    /**
     * Returns a new ArrayList with the same size and order as the input; duplicates are kept, and
     * an empty input gives an empty list. A null list throws NullPointerException at the for-each
     * loop, and a null element throws when its first field is read.
     */
    public List<LeaveApprovalDetail> toDomainList(List<LeaveApprovalDetailEntity> leaveApprovalDetailEntityList){
        List<LeaveApprovalDetail> leaveApprovalDetails = new ArrayList<LeaveApprovalDetail>();

        // The loop variable has the same name as the entity class, so inside the loop
        // LeaveApprovalDetailEntity refers to the current element, not the type.
        for(LeaveApprovalDetailEntity LeaveApprovalDetailEntity: leaveApprovalDetailEntityList){

            // Arguments are matched by position only; adding or reordering a field on either class
            // means updating this list so each value stays in its slot.
            LeaveApprovalDetail leaveApprovalDetail = new LeaveApprovalDetail(
                                    LeaveApprovalDetailEntity.companyGuid,
                                    LeaveApprovalDetailEntity.roGuid,
                                    LeaveApprovalDetailEntity.aoGuid,
                                    LeaveApprovalDetailEntity.ro,
                                    LeaveApprovalDetailEntity.roApproveDate,
                                    LeaveApprovalDetailEntity.roDisapproveDate,
                                    LeaveApprovalDetailEntity.ao,
                                    LeaveApprovalDetailEntity.aoApproveDate,
                                    LeaveApprovalDetailEntity.aoDisapproveDate,
                                    LeaveApprovalDetailEntity.attachment,
                                    LeaveApprovalDetailEntity.balance,
                                    LeaveApprovalDetailEntity.profileImage,
                                    LeaveApprovalDetailEntity.leaveStatus,
                                    LeaveApprovalDetailEntity.leaveID,
                                    LeaveApprovalDetailEntity.userID,
                                    LeaveApprovalDetailEntity.name,
                                    LeaveApprovalDetailEntity.leaveCode,
                                    LeaveApprovalDetailEntity.leaveName,
                                    LeaveApprovalDetailEntity.from,
                                    LeaveApprovalDetailEntity.to,
                                    LeaveApprovalDetailEntity.duration,
                                    LeaveApprovalDetailEntity.reason,
                                    LeaveApprovalDetailEntity.roreason,
                                    LeaveApprovalDetailEntity.aoreason,
                                    LeaveApprovalDetailEntity.actionDate,
                                    LeaveApprovalDetailEntity.fromHD,
                                    LeaveApprovalDetailEntity.toHD,
                                    LeaveApprovalDetailEntity.leaveStatusCode,
                                    LeaveApprovalDetailEntity.leaveStatusMsgs
            );
            leaveApprovalDetails.add(leaveApprovalDetail);

        }
        return leaveApprovalDetails;
    }

}
