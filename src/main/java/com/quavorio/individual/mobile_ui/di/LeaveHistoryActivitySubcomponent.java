/*
 * Dagger Android injector for PendingActionFragment, paired with a nested abstract builder that
 * Dagger fills in to create each injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.leavehistory.PendingActionFragment;

public interface LeaveHistoryActivitySubcomponent extends dagger.android.AndroidInjector<PendingActionFragment> {
    abstract class LeaveHistoryActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PendingActionFragment> {

    }
}
