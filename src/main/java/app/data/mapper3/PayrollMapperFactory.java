/*
 * Dependency-injection factory whose one shared instance returns a new PayrollMapper from each get
 * call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class PayrollMapperFactory implements Factory<PayrollMapper> {
  private static final PayrollMapperFactory INSTANCE = new PayrollMapperFactory();

  public static PayrollMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public PayrollMapper get() {
    return new PayrollMapper();
  }
}
