/*
 * Holds pending approval items and a count of them.
 */
package com.quavorio.individual.data.model;

import java.util.ArrayList;
import java.util.List;

public class PendingApprovalEntity {
    /**
     * The list starts empty and the count at zero; nothing keeps the count equal to the list size.
     */
    public List<PendingApprovalEntityItem> payslipHistoryEntityItemList = new ArrayList<>();
    public int approvalPendingCount;
}
