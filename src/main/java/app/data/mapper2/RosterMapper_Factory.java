package app.data.mapper2;

import f.b.d_2;

/**
 * Shared factory; get() returns a new mapper.
 */
public final class RosterMapper_Factory implements d_2<RosterMapper> {
  private static final RosterMapper_Factory INSTANCE = new RosterMapper_Factory();

  public static RosterMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public RosterMapper get() {
    return new RosterMapper();
  }
}
