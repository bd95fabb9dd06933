/*
 * Declares the approval side of leave: read leave history, approval details, action history and
 * pending approvals, and submit a leave action or decision.
 */
package app.domain;

import com.quavorio.individual.data.model.ActionHistoryEntity;
import com.quavorio.individual.data.model.LeaveApprovalDetailEntity;
import com.quavorio.individual.data.model.LeaveHistoryEntity;
import com.quavorio.individual.data.model.PendingApprovalEntity;

import java.util.List;

public interface LeaveApprovalApi {
    io.reactivex.Observable<List<LeaveHistoryEntity>> getLeaveHistory(String year, String staffId, String query);

    io.reactivex.Observable<List<LeaveApprovalDetailEntity>> getLeaveApprovalDetails(String leaveCode, String queryType);

    /**
     * Both submit calls emit a plain String rather than a model entity, so any structure in the
     * reply is left to the caller.
     */
    io.reactivex.Observable<String> submitLeaveAction(String msg, String runAs, boolean approve, String remarks);

    io.reactivex.Observable<String> submitLeaveDecision(String workflowId, String subject, String who, String leaveCode);

    io.reactivex.Observable<List<ActionHistoryEntity>> getActionHistory(String code, String query);

    io.reactivex.Observable<PendingApprovalEntity> getPendingApproval(String query);
}
