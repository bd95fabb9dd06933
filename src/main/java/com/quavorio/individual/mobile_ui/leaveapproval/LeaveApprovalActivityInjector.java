package com.quavorio.individual.mobile_ui.leaveapproval;

import androidx.fragment.app.Fragment;

import f.a.c_2;

/**
 * Stores the fragment injector in the activity's dataHolder field.
 */
public final class LeaveApprovalActivityInjector {
    public static void inject(LeaveApprovalActivity leaveApprovalActivity, c_2<Fragment> fragmentInjector) {
        leaveApprovalActivity.dataHolder = fragmentInjector;
    }
}
