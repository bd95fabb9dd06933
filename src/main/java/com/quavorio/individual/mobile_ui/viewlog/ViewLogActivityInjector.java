/*
 * Static setters that place a Dagger DispatchingAndroidInjector for fragments and a
 * ViewModelFactory into ViewLogActivity's fields. Each one only assigns its argument, so it has to
 * run before the activity reads that field.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ViewLogActivityInjector {
    public static void injectDispatchingInjector(ViewLogActivity viewLogActivity, DispatchingAndroidInjector<Fragment> dispatchingInjector) {
        viewLogActivity.dispatchingInjector = dispatchingInjector;
    }

    /**
     * Despite its name, this sets only the activity's viewModelFactory field.
     */
    public static void injectComponent(ViewLogActivity viewLogActivity, ViewModelFactory viewModelFactory) {
        viewLogActivity.viewModelFactory = viewModelFactory;
    }
}
