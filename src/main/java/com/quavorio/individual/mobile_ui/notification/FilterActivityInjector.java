/*
 * Sets a FilterActivity's package-visible viewModelFactory field, the job that member injection
 * performs.
 */
package com.quavorio.individual.mobile_ui.notification;

import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class FilterActivityInjector {
  public static void setViewModelFactory(FilterActivity instance, ViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
