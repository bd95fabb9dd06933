/*
 * Copies a DispatchingAndroidInjector into a LeaveHistoryActivity's callback field by direct
 * assignment, with no null check.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class LeaveHistoryActivityInjector {

    public static void injectFragmentInjector(LeaveHistoryActivity leaveHistoryActivity, DispatchingAndroidInjector<Fragment> callback) {
        leaveHistoryActivity.callback = callback;
    }
}
