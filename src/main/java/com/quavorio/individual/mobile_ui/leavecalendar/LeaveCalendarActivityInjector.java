/*
 * Sets the two injected fields of LeaveCalendarActivity, the preference store and the fragment
 * injector, by direct field assignment, so both fields must stay visible to this package.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class LeaveCalendarActivityInjector {

    public static void injectSessionManager(LeaveCalendarActivity instance, PreferenceStore sessionManager) {
        instance.preferenceStore = sessionManager;
    }

    public static void injectAndroidInjector(LeaveCalendarActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.dispatcher = androidInjector;
    }
}
