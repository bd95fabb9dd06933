/*
 * Static helpers that set MyFirebaseMessagingService's repository and prefs fields directly; those
 * fields must be visible within this package, and each call overwrites any earlier value.
 */
package com.quavorio.individual.mobile_ui.notification;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

import app.viewmodel.ConfigRepository;

public final class MyFirebaseMessagingServiceInjector {
  public static void injectRepository(MyFirebaseMessagingService instance, ConfigRepository repository) {
    instance.repository = repository;
  }

  public static void injectHandler(MyFirebaseMessagingService instance, PreferenceStore handler) {
    instance.prefs = handler;
  }
}
