package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryFragment;

/**
 * Injector for LeaveHistoryFragment in the leave history package, with a builder type.
 */
public interface LeaveHistoryFragmentSubcomponent extends f.a.b<LeaveHistoryFragment> {
    abstract class LeaveHistoryFragmentSubcomponentBuilder extends f.a.b.a<LeaveHistoryFragment> {

    }
}
