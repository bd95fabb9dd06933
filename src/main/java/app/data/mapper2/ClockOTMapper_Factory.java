package app.data.mapper2;

import f.b.d_2;

/**
 * Shared factory; get() returns a new mapper.
 */
public final class ClockOTMapper_Factory implements d_2<ClockOTMapper> {
  private static final ClockOTMapper_Factory INSTANCE = new ClockOTMapper_Factory();

  public static ClockOTMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public ClockOTMapper get() {
    return new ClockOTMapper();
  }
}
