/*
 * Declares a Dagger Android injector that fills the injected members of a PendingActionFragment,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leaveapproval.PendingActionFragment;
import dagger.android.AndroidInjector;

public interface LeaveApprovalSubcomponent2 extends AndroidInjector<PendingActionFragment> {

    abstract class Builder extends AndroidInjector.Builder<PendingActionFragment> {
    }
}
