/*
 * Stores the fragment injector that dependency injection supplies into the field of a
 * RosterActivity.
 */
package com.quavorio.individual.mobile_ui.roster;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class RosterActivityInjector {
  public static void setDispatchingInjector(RosterActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingInjector) {
    instance.fragmentInjector = dispatchingInjector;
  }
}
