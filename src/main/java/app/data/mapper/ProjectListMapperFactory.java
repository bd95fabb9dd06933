/*
 * Dagger factory whose get() builds a new ProjectListMapper each time, with create() returning one
 * shared factory.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class ProjectListMapperFactory implements Factory<ProjectListMapper> {
  private static final ProjectListMapperFactory INSTANCE = new ProjectListMapperFactory();

  @Override
  public ProjectListMapper get() {
    return new ProjectListMapper();
  }

  public static ProjectListMapperFactory create() {
    return INSTANCE;
  }
}
