/*
 * Declares a Dagger Android injector that fills the injected members of a LeaveApprovalActivity,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import dagger.android.AndroidInjector;

public interface LeaveApprovalActivitySubcomponent extends AndroidInjector<LeaveApprovalActivity> {

    abstract class Builder extends AndroidInjector.Builder<LeaveApprovalActivity> {
    }
}
