/*
 * Application entry point that installs multidex, initializes the network, image-file and ThreeTen
 * time-zone helpers, then builds the dependency component and has it inject this object. The four
 * public dispatching-injector fields are filled by that injection, and the accessor methods hand
 * them out so activities, services and fragments can be injected from here.
 */
package com.quavorio.individual.mobile_ui;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.preference.PreferenceFragment;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;

import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.AppComponent;
import com.quavorio.individual.mobile_ui.injection.AppComponentImpl;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

public class QuavoRioIndividualApplication extends Application implements
        HasServiceInjector,
        HasActivityInjector {

    /**
     * Public so the static setters in this package can assign it; null until the component's
     * inject has run in onCreate.
     */
    public DispatchingAndroidInjector<Activity> activityInjector;

    public DispatchingAndroidInjector<PreferenceFragment> preferenceFragmentInjector;

    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public DispatchingAndroidInjector<Service> serviceInjector;

    @Override
    public AndroidInjector<Service> serviceInjector() {
        // Returns whatever the injection stored, or null if it is called before onCreate has
        // injected.
        return serviceInjector;
    }

    @Override

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed in attachBaseContext, before onCreate, so that classes in
        // secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    /**
     * Plain getters for the two fragment kinds, because no Has-injector interface for them is
     * implemented here.
     */
    public AndroidInjector<PreferenceFragment> getPreferenceFragmentInjector() {
        return preferenceFragmentInjector;
    }

    public AndroidInjector<Fragment> getSupportFragmentInjector() {
        return supportFragmentInjector;
    }

    public AndroidInjector<Service> getServiceInjector() {
        return serviceInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkUtils.init(this);
        ImageFiles.init(this);
        com.jakewharton.threetenabp.AndroidThreeTen.init(this);

        // The component is built last, after the helper initializations, and inject then fills the
        // injector fields.
        AppComponent.AppComponentBuilder appComponentBuilder =
                AppComponentImpl.createBuilder();
        appComponentBuilder.application(this);
        appComponentBuilder.build().inject(this);
    }
}
