/*
 * Declares the leave-approval workflow for a user guid: leave history over a date range, the
 * approval details and the action history of one record, the pending-approval summary, and
 * approving or rejecting a record with remarks.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.LeaveActionHistory;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;
import com.quavorio.individual.domain.model.LeaveHistory;
import com.quavorio.individual.domain.model.PendingApproval;

import java.util.List;

import io.reactivex.Observable;

public interface LeaveApprovalRepository {

    Observable<List<LeaveHistory>> getLeaveHistory(String guid, String fromDate, String toDate);

    Observable<List<LeaveApprovalDetail>> getLeaveApprovalDetails(String guid, String recordId);

    Observable<PendingApproval> getPendingApproval(String guid);

    /**
     * Approve and reject both emit a plain String result rather than a model; reject also takes a
     * reason in addition to remarks.
     */
    Observable<String> approveLeave(String guid, String recordId, boolean isPending, String remarks);

    Observable<List<LeaveActionHistory>> getLeaveActionHistory(String guid, String recordId);

    Observable<String> rejectLeave(String guid, String recordId, String remarks, String reason);
}
