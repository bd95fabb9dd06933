package com.quavorio.individual.mobile_ui.roster;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

/**
 * Sets the injected ViewModelFactory field on the fragment.
 */
public final class MyScheduleFragmentInjector {
  public static void setViewModelFactory(MyScheduleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
