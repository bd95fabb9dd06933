/*
 * Dependency-injection factory whose shared instance returns a new PayslipHistoryMapper from every
 * get call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class PayslipHistoryMapperFactory implements Factory<PayslipHistoryMapper> {
  private static final PayslipHistoryMapperFactory INSTANCE = new PayslipHistoryMapperFactory();

  public static PayslipHistoryMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public PayslipHistoryMapper get() {
    return new PayslipHistoryMapper();
  }
}
