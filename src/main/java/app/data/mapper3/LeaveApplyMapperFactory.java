/*
 * Dependency-injection factory; create returns one shared instance, and each get builds a new
 * LeaveApplyMapper.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class LeaveApplyMapperFactory implements Factory<LeaveApplyMapper> {
  private static final LeaveApplyMapperFactory INSTANCE = new LeaveApplyMapperFactory();

  public static LeaveApplyMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public LeaveApplyMapper get() {
    return new LeaveApplyMapper();
  }
}
