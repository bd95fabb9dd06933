/*
 * Assigns the supplied fragment DispatchingAndroidInjector to the activity's dataHolder field,
 * with no other setup.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class LeaveApprovalActivityInjector {
    public static void inject(LeaveApprovalActivity leaveApprovalActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        leaveApprovalActivity.dataHolder = fragmentInjector;
    }
}
