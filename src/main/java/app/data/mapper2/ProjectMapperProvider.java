/*
 * Offers ProjectMapper to dependency injection through one static provider; every get() call
 * returns a newly built mapper.
 */
package app.data.mapper2;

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
