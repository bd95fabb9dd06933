/*
 * Dagger factory that returns a new main-thread scheduler provider on each get call, while the
 * factory itself is one shared instance from getInstance.
 */
package com.quavorio.individual.mobile_ui;

import dagger.internal.Factory;

public final class SchedulerModuleFactory implements Factory<MainThreadSchedulerModule> {

  private static final SchedulerModuleFactory schedulerModuleFactory = new SchedulerModuleFactory();

  @Override
  public MainThreadSchedulerModule get() {
    return new MainThreadSchedulerModule();
  }

  public static SchedulerModuleFactory getInstance() {
    return schedulerModuleFactory;
  }
}
