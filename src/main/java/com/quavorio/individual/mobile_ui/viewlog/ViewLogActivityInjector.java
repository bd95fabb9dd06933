package com.quavorio.individual.mobile_ui.viewlog;

import d.k.a.d_2;

import f.a.c_2;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class ViewLogActivityInjector {
    /**
     * Sets the package-private field the activity uses to inject its fragments.
     */
    public static void injectDispatchingInjector(ViewLogActivity viewLogActivity, c_2<d_2> dispatchingInjector) {
        viewLogActivity.dispatchingInjector = dispatchingInjector;
    }

    /**
     * Sets the activity's view model factory, despite this method's name.
     */
    public static void injectComponent(ViewLogActivity viewLogActivity, ViewModelFactory viewModelFactory) {
        viewLogActivity.viewModelFactory = viewModelFactory;
    }
}
