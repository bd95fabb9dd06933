/*
 * Writes a PreferenceStore and a ViewModelFactory straight into a NotificationActivity's prefs and
 * viewModelFactory fields; those fields must be visible within this package, and each call
 * replaces the previous value.
 */
package com.quavorio.individual.mobile_ui.notification;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class NotificationActivityInjector {
  public static void injectHandler(NotificationActivity instance, PreferenceStore handler) {
    instance.prefs = handler;
  }

  public static void injectViewModelFactory(NotificationActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
