/*
 * Dependency-injection factory whose shared instance returns a new ResultMapper from every get
 * call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class ResultMapperFactory implements Factory<ResultMapper> {
  private static final ResultMapperFactory INSTANCE = new ResultMapperFactory();

  public static ResultMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public ResultMapper get() {
    return new ResultMapper();
  }
}
