package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory exposed through one static instance; get builds a new ClockDataGroupMapper each
 * time, so callers share no mapper state.
 */
public final class ClockDataGroupMapperProvider implements Factory<ClockDataGroupMapper> {
  private static final ClockDataGroupMapperProvider INSTANCE = new ClockDataGroupMapperProvider();

  public static ClockDataGroupMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  ClockDataGroupMapper get() {
    return new  ClockDataGroupMapper();
  }
}
