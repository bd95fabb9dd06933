/*
 * Writes dependencies straight into a DashboardFragment's fields: setSettings fills sessionStore
 * with a PreferenceStore, and setListener fills viewModelFactory with a ViewModelFactory.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class DashboardFieldSetters {

  public static void setSettings(DashboardFragment instance, PreferenceStore value) {
    instance.sessionStore = value;
  }

  public static void setListener(DashboardFragment instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }
}
