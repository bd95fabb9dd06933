/*
 * Static setters that each write one package-visible dependency field of HomeActivity: navigator,
 * fragment injector, preference store and view model factory. HomeActivity reads viewModelFactory
 * in onCreate and remoteConfig in its callbacks and onResume, so both must be set before those
 * run.
 */
package com.quavorio.individual.mobile_ui.home;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.contact.ContactListUseCase;

import dagger.android.DispatchingAndroidInjector;

public final class HomeActivityInjector {

    public static void setNavigator(HomeActivity activity, ContactListUseCase navigator) {
        activity.navigator = navigator;
    }

    public static void setAndroidInjector(HomeActivity activity, DispatchingAndroidInjector<androidx.fragment.app.Fragment> androidInjector) {
        activity.androidInjector = androidInjector;
    }

    public static void setRemoteConfig(HomeActivity activity, PreferenceStore remoteConfig) {
        activity.remoteConfig = remoteConfig;
    }

    public static void setViewModelFactory(HomeActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
