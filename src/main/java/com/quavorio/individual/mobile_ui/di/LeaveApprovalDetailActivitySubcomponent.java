/*
 * Declares a Dagger Android injector that fills the injected members of a
 * LeaveApprovalDetailActivity, built through its nested Builder instance.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalDetailActivity;
import dagger.android.AndroidInjector;

public interface LeaveApprovalDetailActivitySubcomponent extends AndroidInjector<LeaveApprovalDetailActivity> {

    abstract class Builder extends AndroidInjector.Builder<LeaveApprovalDetailActivity> {
    }
}
