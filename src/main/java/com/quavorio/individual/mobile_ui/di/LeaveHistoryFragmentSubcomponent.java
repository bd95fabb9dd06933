/*
 * Injects members into LeaveHistoryFragment through Dagger Android; the nested builder takes the
 * fragment instance and builds the injector for it.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryFragment;

public interface LeaveHistoryFragmentSubcomponent extends dagger.android.AndroidInjector<LeaveHistoryFragment> {
    abstract class LeaveHistoryFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LeaveHistoryFragment> {

    }
}
