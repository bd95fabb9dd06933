/*
 * Dependency-injection factory; create gives the shared instance, and each get builds a new
 * PayrollNewMapper.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class PayrollNewMapperFactory implements Factory<PayrollNewMapper> {
  private static final PayrollNewMapperFactory INSTANCE = new PayrollNewMapperFactory();

  public static PayrollNewMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public PayrollNewMapper get() {
    return new PayrollNewMapper();
  }
}
