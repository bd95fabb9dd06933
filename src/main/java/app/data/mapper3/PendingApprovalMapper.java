/*
 * Converts pending leave approvals from an API response into a PendingApprovalEntity that holds
 * the server's count and one item per pending leave, in the order received.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.PendingLeavesResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.PendingApprovalEntity;
import com.quavorio.individual.data.model.PendingApprovalEntityItem;

public class PendingApprovalMapper {
    public PendingApprovalEntity toPendingApproval(ApiResponse response) {
        PendingApprovalEntity approval = new PendingApprovalEntity();
        String json = new Gson().toJson(response.data);
        PendingLeavesResponse listResponse = new Gson().fromJson(json, PendingLeavesResponse.class);
        // The count is taken from the server as is; it is not derived from the number of pending
        // leaves.
        approval.approvalPendingCount = listResponse.count;

        // pendingLeaves must be present, and the entity's list must already exist after
        // construction, since items are appended to it.
        for (PendingLeavesResponse.PendingLeave leave : listResponse.pendingLeaves) {
            approval.payslipHistoryEntityItemList.add(new PendingApprovalEntityItem(leave.leaveId,
                    leave.name,
                    leave.leaveName,
                    leave.from,
                    leave.to,
                    leave.profileImage,
                    leave.userGuid,
                    leave.fromHd,
                    leave.toHd,
                    leave.hasAttachment));
        }

        return approval;
    }
}
