package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leaveapproval.ActionHistoryFragment;

/**
 * Injector for ActionHistoryFragment, with a builder type.
 */
public interface LeaveApprovalSubcomponent extends f.a.b<ActionHistoryFragment> {
    abstract class LeaveApprovalSubcomponentBuilder extends f.a.b.a<ActionHistoryFragment> {

    }
}
