/*
 * Turns one leave's approval details from an API response into a list holding a single
 * LeaveApprovalDetailEntity. The data is re-parsed as LeaveDetailsResponse, and the fields of its
 * leaveDetails object are copied across, so the list always holds exactly one entry.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.LeaveDetailsResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.LeaveApprovalDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalMapper {
    public List<LeaveApprovalDetailEntity> toLeaveApprovals(ApiResponse response) {
        List<LeaveApprovalDetailEntity> leaveApprovals = new ArrayList<>();
        String json = new Gson().toJson(response.data);
        // leaveDetails must be present, since every argument below dereferences it.
        LeaveDetailsResponse leaveApprovalResponse = new Gson().fromJson(json, LeaveDetailsResponse.class);
        // Arguments are positional, so their order must follow the LeaveApprovalDetailEntity
        // constructor. Two fields of the same type placed in swapped order would still compile and
        // would silently mix up values such as approval and disapproval dates.
        leaveApprovals.add(new LeaveApprovalDetailEntity(
                leaveApprovalResponse.leaveDetails.companyGuid,
                leaveApprovalResponse.leaveDetails.roGuid,
                leaveApprovalResponse.leaveDetails.aoGuid,
                leaveApprovalResponse.leaveDetails.ro,
                leaveApprovalResponse.leaveDetails.roApproveDate,
                leaveApprovalResponse.leaveDetails.roDisapproveDate,
                leaveApprovalResponse.leaveDetails.ao,
                leaveApprovalResponse.leaveDetails.aoApproveDate,
                leaveApprovalResponse.leaveDetails.aoDisapproveDate,
                leaveApprovalResponse.leaveDetails.attachment,
                leaveApprovalResponse.leaveDetails.balance,
                leaveApprovalResponse.leaveDetails.profileImage,
                leaveApprovalResponse.leaveDetails.leaveStatus,
                leaveApprovalResponse.leaveDetails.leaveId,
                leaveApprovalResponse.leaveDetails.userId,
                leaveApprovalResponse.leaveDetails.name,
                leaveApprovalResponse.leaveDetails.leaveCode,
                leaveApprovalResponse.leaveDetails.leaveName,
                leaveApprovalResponse.leaveDetails.from,
                leaveApprovalResponse.leaveDetails.to,
                leaveApprovalResponse.leaveDetails.duration,
                leaveApprovalResponse.leaveDetails.reason,
                leaveApprovalResponse.leaveDetails.roReason,
                leaveApprovalResponse.leaveDetails.aoReason,
                leaveApprovalResponse.leaveDetails.actionDate,
                leaveApprovalResponse.leaveDetails.fromHd,
                leaveApprovalResponse.leaveDetails.toHd,
                leaveApprovalResponse.leaveDetails.statusCode,
                leaveApprovalResponse.leaveDetails.statusMsgs
        ));

        // Callers get a list even though exactly one detail is ever added.
        return leaveApprovals;
    }
}
