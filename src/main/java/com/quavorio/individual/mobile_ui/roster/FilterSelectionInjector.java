/*
 * Sets the package-private viewModelFactory field on a selection screen, as field injection would.
 */
package com.quavorio.individual.mobile_ui.roster;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class FilterSelectionInjector {
  public static void setViewModelFactory(ActivityFilterContentSelection instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
