/*
 * Static setters that store each of four dispatching injectors into the matching public field of a
 * given application object. The application's injector accessors later return whatever was stored
 * here.
 */
package com.quavorio.individual.mobile_ui;

import android.app.Activity;
import android.app.Service;
import android.preference.PreferenceFragment;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class ApplicationInjector {

  /**
   * Assigns directly, so a later call replaces any injector stored before it.
   */
  public static void injectActivityInjector(QuavoRioIndividualApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectSupportFragmentInjector(QuavoRioIndividualApplication instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectPreferenceFragmentInjector(QuavoRioIndividualApplication instance, DispatchingAndroidInjector<PreferenceFragment> preferenceFragmentInjector) {
    instance.preferenceFragmentInjector = preferenceFragmentInjector;
  }

  public static void injectServiceInjector(QuavoRioIndividualApplication instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

}
