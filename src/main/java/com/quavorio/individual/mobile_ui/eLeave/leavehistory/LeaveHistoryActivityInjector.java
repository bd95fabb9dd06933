package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import d.k.a.d_2;

import f.a.c_2;

/**
 * Sets the callback field on the activity directly.
 */
public final class LeaveHistoryActivityInjector {

    public static void injectFragmentInjector(LeaveHistoryActivity leaveHistoryActivity, c_2<d_2> callback) {
        leaveHistoryActivity.callback = callback;
    }
}
