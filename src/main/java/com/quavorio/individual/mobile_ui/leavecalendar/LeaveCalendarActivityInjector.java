package com.quavorio.individual.mobile_ui.leavecalendar;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

import d.k.a.d_2;

import f.a.c_2;

/**
 * Assigns the activity's package-private fields; the activity must be in this package.
 */
public final class LeaveCalendarActivityInjector {

    public static void injectSessionManager(LeaveCalendarActivity instance, PreferenceStore sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectAndroidInjector(LeaveCalendarActivity instance, c_2<d_2> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
