/*
 * Dagger factory singleton whose get returns a new ProjectMapper each time, while getInstance
 * hands out the shared factory.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class ProjectMapperProvider implements Factory<ProjectMapper> {

    private static final ProjectMapperProvider INSTANCE = new ProjectMapperProvider();

    public static ProjectMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ProjectMapper get() {
        return new ProjectMapper();
    }
}
