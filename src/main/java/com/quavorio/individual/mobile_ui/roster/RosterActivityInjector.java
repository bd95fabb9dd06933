package com.quavorio.individual.mobile_ui.roster;

import androidx.fragment.app.Fragment;

import f.a.c_2;

/**
 * Gives RosterActivity the injector that its fragments use.
 */
public final class RosterActivityInjector {
  public static void setDispatchingInjector(RosterActivity instance,
      c_2<Fragment> dispatchingInjector) {
    instance.fragmentInjector = dispatchingInjector;
  }
}
