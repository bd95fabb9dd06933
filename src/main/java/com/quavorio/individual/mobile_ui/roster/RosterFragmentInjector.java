/*
 * Stores the view model factory that RosterFragment needs before onCreateView builds its view
 * model.
 */
package com.quavorio.individual.mobile_ui.roster;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class RosterFragmentInjector {
  public static void setViewModelFactory(RosterFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
