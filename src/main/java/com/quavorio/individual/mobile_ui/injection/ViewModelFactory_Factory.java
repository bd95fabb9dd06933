/*
 * Dagger factory for ViewModelFactory: each get() reads the class-to-provider map from its
 * provider and builds a new ViewModelFactory around it, so no instance is shared from here.
 */
package com.quavorio.individual.mobile_ui.injection;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactory_Factory implements dagger.internal.Factory<ViewModelFactory> {
  private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(creatorsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ViewModelFactory_Factory create(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }
}
