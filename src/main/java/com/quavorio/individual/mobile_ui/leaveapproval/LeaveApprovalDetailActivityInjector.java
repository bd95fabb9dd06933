/*
 * Assigns the supplied ViewModelFactory to the detail activity's viewModelFactory field, with no
 * other setup.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class LeaveApprovalDetailActivityInjector {
    public static void inject(LeaveApprovalDetailActivity leaveApprovalDetailActivity, ViewModelFactory viewModelFactory) {
        leaveApprovalDetailActivity.viewModelFactory = viewModelFactory;
    }
}
