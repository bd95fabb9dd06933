/*
 * Assigns a PreferenceStore to the settings field of a given WidgetEditActivity from outside the
 * instance.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

public final class ActivityFieldSetters {

  public static void setSettings(WidgetEditActivity instance, PreferenceStore value) {
    instance.settings = value;
  }
}
