package com.quavorio.individual.mobile_ui.injection;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Builds a new ViewModelFactory on each get call, reading the creators map from the provider at
 * that time.
 */
public final class ViewModelFactory_Factory implements f.b.d_2<ViewModelFactory> {
  private final i.a.a<Map<Class<? extends ViewModel>, i.a.a<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      i.a.a<Map<Class<? extends ViewModel>, i.a.a<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // No caching here, so each call gives a separate factory instance.
    return new ViewModelFactory(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      i.a.a<Map<Class<? extends ViewModel>, i.a.a<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }
}
