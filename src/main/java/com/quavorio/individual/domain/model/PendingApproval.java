/*
 * Holds a pending count and the pending leave approvals.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;
import java.util.List;

public class PendingApproval {
    public int pendingApprovalCount;
    /**
     * Starts as an empty list, never null, so callers can add to it at once.
     */
    public List<PendingLeaveApproval> pendingLeaveApprovalList = new ArrayList<>();
}
