package app.data.mapper2;

import f.b.d_2;

/**
 * Singleton provider; get returns a fresh ProjectMapper each call.
 */
public final class ProjectMapperProvider implements d_2<ProjectMapper> {
    private static final ProjectMapperProvider INSTANCE = new ProjectMapperProvider();

    public static ProjectMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ProjectMapper get() {
        return new ProjectMapper();
    }
}
