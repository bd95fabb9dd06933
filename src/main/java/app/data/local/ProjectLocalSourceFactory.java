/*
 * Dagger factory that creates a ProjectLocalSource from a database provider and a
 * ProjectListMapper provider.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.ProjectListMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectLocalSourceFactory implements Factory<ProjectLocalSource> {
    private final Provider<QuavoRioIndividualDatabase> database;
    private final Provider<ProjectListMapper> projectMapper;

    public ProjectLocalSourceFactory(Provider<QuavoRioIndividualDatabase> database, Provider<ProjectListMapper> projectMapper) {
        this.database = database;
        this.projectMapper = projectMapper;
    }

    /**
     * Static counterpart of the constructor, taking the same two providers.
     */
    public static ProjectLocalSourceFactory create(Provider<QuavoRioIndividualDatabase> database, Provider<ProjectListMapper> projectMapper) {
        return new ProjectLocalSourceFactory(database, projectMapper);
    }

    @Override
    public ProjectLocalSource get() {
        // Each get() builds a fresh ProjectLocalSource, reading both providers at that moment,
        // database first to match the constructor.
        return new ProjectLocalSource(database.get(), projectMapper.get());
    }
}
