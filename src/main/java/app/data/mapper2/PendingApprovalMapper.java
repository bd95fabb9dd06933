/*
 * Converts a pending approval entity into the domain PendingApproval, copying the count and
 * turning each entity item into a PendingLeaveApproval.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.PendingApprovalEntity;
import com.quavorio.individual.data.model.PendingApprovalEntityItem;
import com.quavorio.individual.domain.model.PendingApproval;
import com.quavorio.individual.domain.model.PendingLeaveApproval;

public class PendingApprovalMapper {

    public PendingApprovalMapper() {
    }

    public PendingApproval toPendingApproval(PendingApprovalEntity pendingApprovalEntity){
        PendingApproval pendingApproval = new PendingApproval();

        // The count is copied as given and is not recomputed from the items, so it can differ from
        // the size of the resulting list.
        pendingApproval.pendingApprovalCount = pendingApprovalEntity.approvalPendingCount;

        // Items are read from the entity's payslipHistoryEntityItemList and appended in order to
        // the list already held by the new PendingApproval; that list must exist after
        // construction for add to succeed.
        for(PendingApprovalEntityItem pendingApprovalEntityItem : pendingApprovalEntity.payslipHistoryEntityItemList){
            PendingLeaveApproval pendingLeaveApproval = new PendingLeaveApproval(
                    pendingApprovalEntityItem.leaveID,
                    pendingApprovalEntityItem.name,
                    pendingApprovalEntityItem.leaveName,
                    pendingApprovalEntityItem.from,
                    pendingApprovalEntityItem.to,
                    pendingApprovalEntityItem.profileImage,
                    pendingApprovalEntityItem.userGUID,
                    pendingApprovalEntityItem.fromHD,
                    pendingApprovalEntityItem.toHD,
                    pendingApprovalEntityItem.hasAttachment
            );
            pendingApproval.pendingLeaveApprovalList.add(pendingLeaveApproval);
        }

        return pendingApproval;
    }
}
