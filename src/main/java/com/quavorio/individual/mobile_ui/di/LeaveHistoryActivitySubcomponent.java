package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.leavehistory.PendingActionFragment;

/**
 * Injector for PendingActionFragment in the leave history package, with a builder type.
 */
public interface LeaveHistoryActivitySubcomponent extends f.a.b<PendingActionFragment> {
    abstract class LeaveHistoryActivitySubcomponentBuilder extends f.a.b.a<PendingActionFragment> {

    }
}
