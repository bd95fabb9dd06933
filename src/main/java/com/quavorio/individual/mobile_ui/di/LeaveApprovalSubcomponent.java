/*
 * Dagger Android injector for ActionHistoryFragment; its nested builder creates the injector by
 * seeding the fragment instance and then building.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leaveapproval.ActionHistoryFragment;

public interface LeaveApprovalSubcomponent extends dagger.android.AndroidInjector<ActionHistoryFragment> {
    abstract class LeaveApprovalSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<ActionHistoryFragment> {

    }
}
