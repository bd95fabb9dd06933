/*
 * Static setters that store the repository and the preference store into the background service's
 * package-visible fields; each call overwrites the earlier value.
 */
package com.quavorio.individual.mobile_ui;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

import app.viewmodel.ConfigRepository;

public final class ServiceInjector {

  public static void injectRepository(QuavoRioBackgroundService instance, ConfigRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(QuavoRioBackgroundService instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }

}
