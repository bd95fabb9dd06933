package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory exposed through one static instance; get returns a new StaffImageURLsMapper per
 * call, and the mapper holds no state.
 */
public final class StaffImageURLsMapperProvider implements Factory<StaffImageURLsMapper> {
  private static final StaffImageURLsMapperProvider INSTANCE = new StaffImageURLsMapperProvider();

  public static StaffImageURLsMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  StaffImageURLsMapper get() {
    return new  StaffImageURLsMapper();
  }
}
