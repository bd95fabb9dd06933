/*
 * Two static setters that store a preference store and a view-model factory into fields of a given
 * activity; each call overwrites the earlier value.
 */
package com.quavorio.individual.mobile_ui;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class BaseActivityInjector {

  public static void injectPreferences(BaseActivity instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectActivityComponent(BaseActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
