package app.clock.repository;

import com.quavorio.individual.domain.model.LeaveActionHistory;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;
import com.quavorio.individual.domain.model.LeaveHistory;
import com.quavorio.individual.domain.model.PendingApproval;

import java.util.List;

import h.a.p;

public interface LeaveApprovalRepository {

    /**
     * The date range bounds are strings, with the format set by the implementation.
     */
    p<List<LeaveHistory>> getLeaveHistory(String guid, String fromDate, String toDate);

    p<List<LeaveApprovalDetail>> getLeaveApprovalDetails(String guid, String recordId);

    p<PendingApproval> getPendingApproval(String guid);

    /**
     * Approve and reject both return a String result. Callers such as LeaveApprovalViewModel
     * compare that result against "success".
     */
    p<String> approveLeave(String guid, String recordId, boolean isPending, String remarks);

    p<List<LeaveActionHistory>> getLeaveActionHistory(String guid, String recordId);

    /**
     * Reject takes both remarks and a reason; approve takes only remarks.
     */
    p<String> rejectLeave(String guid, String recordId, String remarks, String reason);
}
