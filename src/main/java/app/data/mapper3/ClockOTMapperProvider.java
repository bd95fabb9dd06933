package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory held as a single static instance that creates a new ClockOTMapper on every get
 * call.
 */
public final class ClockOTMapperProvider implements Factory<ClockOTMapper> {
  private static final ClockOTMapperProvider INSTANCE = new ClockOTMapperProvider();

  public static ClockOTMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  ClockOTMapper get() {
    return new  ClockOTMapper();
  }
}
